/*
 * Resolves each model directory name against the given root and exposes absolute paths. Nothing
 * here checks that the files exist, and a relative root resolves against the working directory.
 */
package app.model

import java.io.File

class ModelPaths(rootPath: String) {
    val faceAttributeModelPath: String = File(rootPath, "face_attribute_v1.9_model").absolutePath
    val faceDetectLiteModelPath: String = File(rootPath, "face_detect_lite_v4.0_model").absolutePath
    val faceDetectModelPath: String = File(rootPath, "face_detect_v4.0_model").absolutePath
    val animojiModelPath: String = File(rootPath, "animoji_v3.0_model").absolutePath
    val objectDetectModelPath: String = File(rootPath, "object_detect_v2.0_model").absolutePath
    val segmentModelPath: String = File(rootPath, "segment_v2.0_model").absolutePath
    val bodyLandmarkModelPath: String = File(rootPath, "bodylandmark_v1.0_model").absolutePath
}
