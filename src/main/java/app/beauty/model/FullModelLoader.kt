/*
 * Runs every helper in turn: face models, ObjectDetector, face rig, segmentation, then body. Each
 * helper checks its own files, so one missing model does not stop the rest. getModelKeys lists the
 * same six keys, and both flags report true.
 */
package app.beauty.model

import app.beauty.license.BeautyConfig
import app.vision.callback.ModelPathListener

class FullModelLoader : BeautyModelLoader() {
    override fun loadModels(
        modelMap: HashMap<String, String>,
        faceModelSetter: ModelPathListener,
        bodyDetectProcessor: ModelPathListener,
    ) {
        loadFaceModels(modelMap, faceModelSetter)
        loadObjectDetector(modelMap)
        registerFaceRig(modelMap)
        loadSegmentModel(modelMap)
        loadBodyModel(modelMap, bodyDetectProcessor)
    }

    override fun getModelKeys(): Array<String> {
        val keys = BeautyConfig.keys
        return arrayOf(
            keys.fa, faceDetectModelPath,
            keys.od, keys.facerig, keys.sg, keys.body,
        )
    }

    override fun isFullPipeline(): Boolean = true
    override fun isBodyEnabled(): Boolean = true
}
