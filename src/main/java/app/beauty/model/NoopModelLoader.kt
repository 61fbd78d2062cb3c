/*
 * A loader that requests no model keys, loads nothing when loadModels is called, and reports false
 * for both the full-pipeline and body flags.
 */
package app.beauty.model

import app.vision.callback.ModelPathListener

class NoopModelLoader : BeautyModelLoader() {
    override fun loadModels(
        modelMap: HashMap<String, String>,
        icvModelSetter: ModelPathListener,
        bodyDetectProcessor: ModelPathListener,
    ) {
    }

    override fun getModelKeys(): Array<String> = emptyArray()
    override fun isFullPipeline(): Boolean = false
    override fun isBodyEnabled(): Boolean = false
}
