/*
 * Concrete handler that passes no sticker listener and keeps the base class's empty onCameraInfo.
 */
package camera.info

class DefaultCameraInfoHandler: CameraInfoHandler(null) {

}
