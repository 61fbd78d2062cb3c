/*
 * Base type for objects that receive CMCVInfo through onCameraInfo, whose default body does
 * nothing unless a subclass overrides it.
 */
package camera.info

import app.beauty.model.BeautyModelBase
import com.cm.beauty.sticker.StickerModule
import com.cosmos.camera.cv.CMCVInfo

abstract class CameraInfoHandler(stickerListener: StickerModule.StickerListener?): BeautyModelBase() {

  open fun onCameraInfo(cvInfo: CMCVInfo?) {
  }

}
