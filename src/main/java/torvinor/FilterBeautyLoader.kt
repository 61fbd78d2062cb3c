/*
 * Runs the inherited face engine's beauty pass on a texture and returns the resulting texture id,
 * or returns the input texture unchanged while the loader is not ready.
 */
package torvinor

import com.nornelio.beauty.process.cosmos.ui.beauty.BeautyLoader

class FilterBeautyLoader : BeautyLoader() {

    fun applyBeauty(
        texture: Int,
        texWidth: Int,
        texHeight: Int,
        frontCamera: Boolean,
        cameraRotation: Int,
    ) : Int {
        if (isReady && getFaceEngine() != null) {
          return  getFaceEngine()!!.processFrame(
                texture, texWidth, texHeight,
                cameraRotation, frontCamera, true
            )
        }
        return texture
    }
}
