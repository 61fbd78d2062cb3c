/*
 * Feeds body landmarks and slimming settings into a BeautyProcessor and stores the warped body
 * points on a CMCVInfo. setBodyParams records the settings. applyBodyWarp runs per frame: it
 * lazily builds one params object holding a one-element group, copies the frame geometry and the
 * stored settings into them, and asks the processor to fill a reused output object. Both methods
 * lock the controller, so the settings cannot change partway through a frame.
 */
package app.model

import com.cosmos.camera.cv.CMCVInfo
import com.cosmoscv.beauty.BeautyProcessor
import com.cosmoscv.beauty.BodyWarpGroup
import com.cosmoscv.beauty.BodyWarpInfo
import com.cosmoscv.beauty.BodyWarpParams
import com.cosmoscv.bodylandmark.BodyLandmarkPostInfo

class BodyWarpController {
    private var bodyWidth = 0f
    private var legsLength = 0f

    private var bodyWarpParams: BodyWarpParams? = null
    private var bodyWarpGroup: BodyWarpGroup? = null
    private var bodyWarpInfo: BodyWarpInfo? = null //瘦身人体点输出

    /**
     * Default upper-body scale until setBodyParams is called; bodyWidth and legsLength start at
     * zero.
     */
    private var upBodyScale = 0.55f
    private var gradualSwitch = true

    private var beautyProcessor: BeautyProcessor = BeautyProcessor()

    @Synchronized
    fun setBodyParams(_bodyWidth: Float, _upBodyScale: Float, _legsLength: Float) {
        bodyWidth = _bodyWidth
        upBodyScale = _upBodyScale
        legsLength = _legsLength
    }

    @Synchronized
    fun applyBodyWarp(
        cmcvInfo: CMCVInfo,
        srcDataWidth: Int, srcDataHeight: Int,
        rotateDegree: Int, restoreDegree: Int,
        flipedShow: Boolean, bodyLandmarkPostInfo: BodyLandmarkPostInfo?,
    ) { // 获取美型人体点需要的输入信息
        if (bodyWarpParams == null) {
            bodyWarpParams = BodyWarpParams()
        }
        // The group is created once and placed as the only entry of the params group array, so
        // later frames only update its fields.
        if (bodyWarpGroup == null) {
            bodyWarpGroup = BodyWarpGroup()
            bodyWarpParams!!.body_warp_params_group_ = kotlin.arrayOfNulls(1)
            bodyWarpParams!!.body_warp_params_group_[0] = bodyWarpGroup
        }

        // With no landmark info or no person list, the method returns before writing any params,
        // and cmcvInfo is left untouched.
        val multiBodyPointInfos = bodyLandmarkPostInfo?.multi_person_ ?: return

        bodyWarpParams!!.image_width_ = srcDataWidth
        bodyWarpParams!!.image_height_ = srcDataHeight
        bodyWarpParams!!.body_keypoints_ = multiBodyPointInfos
        bodyWarpParams!!.rotate_degree_ = rotateDegree
        bodyWarpParams!!.restore_degree_ = restoreDegree
        bodyWarpParams!!.fliped_show_ = flipedShow

        bodyWarpParams!!.body_warp_gradual_switch_ = gradualSwitch
        bodyWarpParams!!.body_warp_gradual_thresh_ = 1F

        //身体宽度
        bodyWarpGroup!!.body_width_ = bodyWidth
        //腿长变长
        bodyWarpGroup!!.legs_length_ = legsLength
        bodyWarpGroup!!.up_body_scale_factor_ = upBodyScale

        // One output object is reused across frames and passed to the processor as its output
        // argument.
        if (bodyWarpInfo == null) {
            bodyWarpInfo = BodyWarpInfo()
        }

        beautyProcessor.GetWarpedBodyPoints(bodyWarpParams, bodyWarpInfo)

        cmcvInfo.setBodyWarpInfo(bodyWarpInfo)
    }
}
