/*
 * Issues mic-seat requests for a voice live room through LiveApi: inviting, applying, agreeing,
 * muting, kicking, hanging up and changing seats. Each call is paired with its own
 * JavaHttpCallback. The presenter keeps no request state, and responses are handled only on
 * success. There a callback either posts RoomEvent(0) on the EventBus, shows a toast, or has
 * VoiceLinkMicManager restore mic state after a room refresh; most success callbacks do nothing.
 * clearMicStates cancels pending requests by tag for both the radio and the multi variants, and
 * reset just delegates to it.
 */
package com.nornelio.live.presenter

import android.content.Context
import api.LiveApi
import com.nornelio.common.http.java.JavaHttpCallback
import com.nornelio.common.utils.StringResources
import com.nornelio.common.utils.ToastUtil
import com.nornelio.live.R
import event.RoomEvent
import org.greenrobot.eventbus.EventBus
import app.voice.VoiceLinkMicManager

/**
 * 操作麦位 Presenter
 */

class MicActionPresenter(context: Context) {
    private var context: Context? = context
    fun requestMicEvent(liveNumber: String?, goodnum: String?) {
        LiveApi.postMicEvent(liveNumber, goodnum, PostMicEventCallback())
    }

    fun requestRadio(liveNumber: String?, goodnum: String?) {
        LiveApi.requestRadio(liveNumber, goodnum, RadioCallback())
    }

    fun requestAction(reqNo: String?, action: String?) {
        LiveApi.requestAction(reqNo, action, ActionCallback())
    }

    /**
     * 邀请上麦
     */
    fun inviteUser(liveNumber: String?, invitedGoodnum: String?) {
        LiveApi.inviteUser(liveNumber, invitedGoodnum, InviteSuccessCallback())
    }

    /**
     * 请求上麦
     */
    fun requestMic(liveNumber: String?, goodnum: String?) {
        // goodnum is not forwarded, so the request depends only on the room number.
        requestMicOp(liveNumber)
    }

    fun requestMicOp(liveNumber: String?) {
        LiveApi.requestMicOp(liveNumber, MicOpCallback())
    }

    /**
     * 申请上麦
     */
    fun applyForMic(reqNo: String?) {
        LiveApi.applyForMic(reqNo, ApplyMicSuccessCallback())
    }

    fun requestMicApply(liveNumber: String?) {
        LiveApi.requestMicApply(liveNumber, MicApplyCallback())
    }

    /**
     * 清空接口请求
     */
    fun clearMicStates() {
        // Each string is a request tag passed to LiveApi.cancelRequest. A request whose tag is not
        // listed here keeps running after reset, so each new mic request tag needs a line here.
        LiveApi.cancelRequest("radioApplyMic")
        LiveApi.cancelRequest("radioAgreeMic")
        LiveApi.cancelRequest("radioForbidMic")
        LiveApi.cancelRequest("radioHangUpMic")
        LiveApi.cancelRequest("radioInviteMic")
        LiveApi.cancelRequest("radioMuteMic")
        LiveApi.cancelRequest("radioOffMic")
        LiveApi.cancelRequest("radioUserAgreeMic")
        LiveApi.cancelRequest("multiAgreeMic")
        LiveApi.cancelRequest("multiHangUpMic")
        LiveApi.cancelRequest("multiInviteMic")
        LiveApi.cancelRequest("multiApplyMic")
        LiveApi.cancelRequest("multiOffMic")
        LiveApi.cancelRequest("multiChangeMic")
        LiveApi.cancelRequest("multiUserAgreeMic")
        LiveApi.cancelRequest("multiMuteMic")
    }

    /**
     * 申请调整麦位
     */
    fun requestMicChange(reqNo: String?) {
        LiveApi.requestMicChange(reqNo, MicChangeEventCallback())
    }

    fun muteMic(micMute: String?) {
        LiveApi.muteMic(micMute, MuteCallback())
    }

    /**
     * 邀请麦位
     */
    fun inviteToSeat(site: Int?, toUid: String?) {
        // A null site falls back to seat 0; for example, inviteToSeat(null, uid) sends site 0.
        LiveApi.inviteToSeat(site ?: 0, toUid, SeatInviteSuccessCallback())
    }

    /**
     * 主持人踢下麦
     */
    fun forbidMic(forbidGoodnum: String?) {
        LiveApi.forbidMic(forbidGoodnum, ForbidMicCallback())
    }

    /**
     * 申请麦位接口
     * @param site   申请 麦位号
     */
    fun applyForSeat(site: Int?, goodNum: String?) {
        // As in inviteToSeat, a null site becomes seat 0 before the request is sent.
        LiveApi.applyForSeat(site ?: 0, goodNum, SeatApplySuccessCallback())
    }

    /**
     * 主持人和已经上麦的 人下麦
     * @param site       下麦的麦位号
     * @param goodNum    下麦用户的 goodNum
     */
    fun hangUpSeat(site: Int?, goodNum: String?) {
        // A null site is sent as seat 0, so the hang-up targets seat 0 when no seat is given.
        LiveApi.hangUpSeat(site ?: 0, goodNum, HangUpSeatCallback())
    }

    /**
     * 上麦申请拒绝
     */
    fun cancelMic(userInfoId: String?) {
        LiveApi.cancelMic(userInfoId, CancelMicCallback())
    }

    /**
     * 同意上麦
     */
    fun agreeMic(userInfoId: String?, applyUserInfoId: String?, seatNo: Int) {
        // The fourth argument is always true for every call made through this presenter.
        LiveApi.agreeMic(userInfoId, applyUserInfoId, seatNo, true, AgreeMicCallback())
    }

    fun reset() {
        clearMicStates()
    }

    /** Cancels the pending requests and lets go of the screen. */
    fun release() {
        clearMicStates()
        context = null
    }


    fun refreshRoom(liveNumber: String?) {
        LiveApi.refreshRoom(liveNumber, RefreshRoomCallback())
    }

    /**
     * The callbacks are nested rather than inner classes, so they hold no reference to the
     * presenter or its context. This one notifies EventBus subscribers with RoomEvent(0), the same
     * event MicChangeEventCallback posts.
     */
    class PostMicEventCallback : JavaHttpCallback() {
        override fun onSuccess(code: String?, msg: String?) {
            EventBus.getDefault().post(RoomEvent(0))
        }
    }

    class RadioCallback : JavaHttpCallback() {
        override fun onSuccess(code: String?, msg: String?) {
        }
    }

    class ActionCallback : JavaHttpCallback() {
        override fun onSuccess(code: String?, msg: String?) {
        }
    }

    /**
     * Shows the same invitation toast as SeatInviteSuccessCallback, whatever code or message the
     * server returns.
     */
    class InviteSuccessCallback : JavaHttpCallback() {
        override fun onSuccess(code: String?, msg: String?) {
            ToastUtil.showToast(StringResources.getString(R.string.invitation_success))
        }
    }

    class MicOpCallback : JavaHttpCallback() {
        override fun onSuccess(code: String?, msg: String?) {
        }
    }

    class ApplyMicSuccessCallback : JavaHttpCallback() {
        override fun onSuccess(code: String?, msg: String?) {
            ToastUtil.showToast(StringResources.getString(R.string.apply_mic_success))
        }
    }

    class MicApplyCallback : JavaHttpCallback() {
        override fun onSuccess(code: String?, msg: String?) {
        }
    }

    class MicChangeEventCallback : JavaHttpCallback() {
        override fun onSuccess(code: String?, msg: String?) {
            EventBus.getDefault().post(RoomEvent(0))
        }
    }

    class MuteCallback : JavaHttpCallback() {
        override fun onSuccess(code: String?, msg: String?) {
        }
    }

    class SeatInviteSuccessCallback : JavaHttpCallback() {
        override fun onSuccess(code: String?, msg: String?) {
            ToastUtil.showToast(StringResources.getString(R.string.invitation_success))
        }
    }

    class ForbidMicCallback : JavaHttpCallback() {
        override fun onSuccess(code: String?, msg: String?) {
        }
    }

    class SeatApplySuccessCallback : JavaHttpCallback() {
        override fun onSuccess(code: String?, msg: String?) {
            ToastUtil.showToast(StringResources.getString(R.string.apply_mic_success))
        }
    }

    class HangUpSeatCallback : JavaHttpCallback() {
        override fun onSuccess(code: String?, msg: String?) {
        }
    }

    class CancelMicCallback : JavaHttpCallback() {
        override fun onSuccess(code: String?, msg: String?) {
        }
    }

    class AgreeMicCallback : JavaHttpCallback() {
        override fun onSuccess(code: String?, msg: String?) {
        }
    }

    class RefreshRoomCallback : JavaHttpCallback() {
        /**
         * After the room refresh succeeds, the VoiceLinkMicManager singleton restores the local
         * mic state; the code and message are ignored.
         */
        override fun onSuccess(code1: String?, message: String?) {
            VoiceLinkMicManager.getInstance().restoreMicState()
        }
    }
}
