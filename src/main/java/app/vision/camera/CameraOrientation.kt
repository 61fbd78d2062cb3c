/*
 * Read-only view of camera state: whether the front camera is in use, and its rotation.
 */
package app.vision.camera

abstract class CameraOrientation {
    abstract val isFrontCamera: Boolean

    abstract val cameraRotation: Int
}
