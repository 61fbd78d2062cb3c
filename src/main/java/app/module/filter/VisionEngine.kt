/*
 * Contract for a frame-processing vision engine. processFrame takes a texture id with its size,
 * camera rotation and flip flags, and returns an Int. startDetection switches detection on or off
 * and registers result and face callbacks. BodyCallback is declared here, but startDetection takes
 * no body callback.
 */
package app.module.filter

import app.module.body.PixelRect
import com.cosmoscv.SingleFaceInfo
import com.cosmoscv.bodylandmark.BodyLandmarkPostInfo

interface VisionEngine {
    fun processFrame(
        inputTexture: Int,
        width: Int,
        height: Int,
        cameraRotation: Int,
        isFlip: Boolean,
        revertOutTexture: Boolean
    ): Int

    fun startDetection(
        isEnable: Boolean,
        resultCallback: ResultCallback?,
        faceCallback: FaceCallback?
    )

    fun setEffectHolder(holder: EffectFilterHolder)

    interface ResultCallback {
        fun onResult(name: String, rectPx: PixelRect)

        fun onReady()
    }

    interface FaceCallback {
        fun onFaceDetected(faceFeatures: Array<SingleFaceInfo>?)
        fun onStatus(status: Int)
    }

    interface BodyCallback {
        fun onBodyDetected(post: BodyLandmarkPostInfo?)
    }
}
