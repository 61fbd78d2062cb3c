/*
 * A face-only loader: loadModels hands just the keys.fa and face-detect paths to the face
 * listener, getModelKeys names only those two keys, and both flags report false.
 */
package app.beauty.model

import app.beauty.license.BeautyConfig
import app.vision.callback.ModelPathListener

class FaceModelLoader : BeautyModelLoader() {
    override fun loadModels(
        modelMap: HashMap<String, String>,
        faceModelSetter: ModelPathListener,
        bodyDetectProcessor: ModelPathListener,
    ) {
        loadFaceModels(modelMap, faceModelSetter)
    }

    override fun getModelKeys(): Array<String> {
        return arrayOf(BeautyConfig.keys.fa, faceDetectModelPath)
    }

    override fun isFullPipeline(): Boolean = false
    override fun isBodyEnabled(): Boolean = false
}
