/*
 * Receives body-landmark model paths and forwards them to a BodyLandHelper.
 */
package app.vision.landmark

import app.model.BodyWarpController
import app.vision.callback.ModelPathListener
import com.cosmos.camera.cv.CMFrameInfo
import com.cosmos.camera.util.BodyLandHelper
import com.cosmoscv.bodylandmark.BodyLandmarkPostInfo

class BodyLandmarkDetector : ModelPathListener {
    private var helper: BodyLandHelper? = null
    private var landmarkInfo: BodyLandmarkPostInfo? = null
    private var frameInfo: CMFrameInfo? = null
    private var warpController: BodyWarpController? = null
    private val threshold = 0.55f

    override fun setModelPath(resModels: Array<String>?) {
        // Null or empty input is ignored, which leaves any existing helper untouched.
        if (resModels.isNullOrEmpty()) {
            return
        }
        // The helper is created once, on first use. Only the first path in the array is passed on,
        // and later entries are ignored.
        if (helper == null) {
            helper = BodyLandHelper()
        }
        helper?.setModelPath(resModels[0])
    }
}
