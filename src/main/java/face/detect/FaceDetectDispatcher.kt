/*
 * Relays frames and detection info to downstream targets while holding listLock. drawFrame hands
 * texture_in to every non-null target. setMMCVInfo forwards info only to targets that also
 * implement FaceDetectInterface. destroy only calls the base class.
 */
package face.detect

import com.cosmos.camera.cv.CMCVInfo
import com.cosmos.camera.cv.FaceDetectInterface
import project.android.imageprocessing.input.GLTextureOutputRenderer as DispatcherBase

class FaceDetectDispatcher : DispatcherBase(), FaceDetectInterface {
    override fun destroy() {
        super.destroy()
    }

    override fun drawFrame() {
        synchronized(listLock) {
            targets.forEach {
                val texture_in = this@FaceDetectDispatcher.texture_in

                // A texture_in of 0 skips every target for that frame.
                if(it != null && texture_in != 0) {
                    it.newTextureReady(texture_in, this@FaceDetectDispatcher, true)
                }
            }
        }
    }

    override fun setMMCVInfo(info: CMCVInfo?) {
        synchronized(listLock) {
            targets.forEach {
                if(it is FaceDetectInterface) {
                    it.setMMCVInfo(info)
                }
            }
        }
    }
}
