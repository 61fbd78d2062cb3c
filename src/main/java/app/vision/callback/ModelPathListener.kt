/*
 * Receives model file paths as a nullable array, which implementers must handle.
 */
package app.vision.callback

/**
 * 设置模型文件路径
 */
interface ModelPathListener {
    fun setModelPath(resModels: Array<String>?)
}
