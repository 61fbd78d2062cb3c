/*
 * Camera orientation that changes through setters. It starts as not-front with rotation 0, and
 * each property returns the value set last.
 */
package app.vision.camera

class MutableCameraOrientation : CameraOrientation() {
    private var frontCamera = false
    private var rotation = 0

    override val isFrontCamera: Boolean
        get() = frontCamera

    fun setFrontCamera(isFrontCamera: Boolean) {
        this.frontCamera = isFrontCamera
    }

    fun setRotation(rotation: Int) {
        this.rotation = rotation
    }

    override val cameraRotation: Int
        get() = rotation

}
