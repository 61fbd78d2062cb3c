/*
 * Camera orientation whose front flag and rotation are fixed at construction.
 */
package app.vision.camera

class FixedCameraOrientation(
    override val isFrontCamera: Boolean,
    override val cameraRotation: Int,
) : CameraOrientation()
