/*
 * Loads the same set as the full pipeline: face models go to icvModelSetter, then ObjectDetector,
 * face rig, segmentation and body each load separately, each skipped with a log entry when its
 * file is absent. It reports six keys and true for both flags.
 */
package app.beauty.model

import app.beauty.license.BeautyConfig
import app.vision.callback.ModelPathListener

class IcvModelLoader : BeautyModelLoader() {
    override fun loadModels(
        modelMap: HashMap<String, String>,
        icvModelSetter: ModelPathListener,
        bodyDetectProcessor: ModelPathListener,
    ) {
        loadFaceModels(modelMap, icvModelSetter)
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
