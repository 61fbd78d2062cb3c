/*
 * Runs the link mic of a live room, for the anchor and for viewers. A viewer applies with applyMic
 * (a "mic"/"apply" room message carrying the viewer and the kind of link), and cancels with
 * cancelMic ("mic"/"cancel"). Once the anchor accepts, updateRank publishes the viewer's link
 * stream to the room ("mic"/"pub"). Every client that hears a pub (handleMicRequest) or restores a
 * link from the room info (showLinkMic) shows the co-host's stream as a LinkMicPlayViewHolder tile
 * in the mic container; the co-host's own client only marks itself as linked. closeLink ends the
 * link for everyone ("mic"/"close"), and a close or a leave of the linked user (onLinkChanged,
 * onUserLeaveMic) removes the tile. The anchor invites a viewer with sendInteraction
 * ("mic"/"invitation"). An application the anchor does not accept within a minute is given up
 * and its callback told. A hot gift boost plays the boosted anchor's stream in a small
 * HotGiftPlayZgView tile for its remaining seconds. pause, resume and release follow the room's
 * lifecycle.
 */
package com.nornelio.live.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.views.BaseView;
import com.nornelio.live.Im.bean.ImSendBean;
import com.nornelio.live.LiveRoomType;
import com.nornelio.live.bean.HotGiftBean;
import com.nornelio.live.views.HotGiftPlayZgView;
import com.nornelio.live.views.LinkMicPlayViewHolder;

import app.live.im.LinkMicMessages;
import app.live.im.LiveChatProxy;

public class MicPresenter {

    /** How long an application waits for the anchor, in milliseconds. */
    private static final long APPLY_TIMEOUT_MILLIS = 60_000L;

    private final Context context;
    private final boolean isAnchor;
    /** Where the co-host tile goes. */
    private final ViewGroup micContainer;
    private LiveChatProxy imClient;
    private String anchorUid;
    private String anchorStream;
    /** True while a co-host is linked (this user or another one). */
    private boolean linking;
    /** True while the link is a PK tile. */
    private boolean pk;
    /** Uid of the linked co-host, null without a link. */
    private String linkUid;
    private LinkMicPlayViewHolder linkHolder;
    private HotGiftPlayZgView hotGiftView;
    /** Told when a pending application is given up; null without one. */
    private MicCallback micCallback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable applyTimeout = () -> {
        MicCallback callback = micCallback;
        micCallback = null;
        if (callback != null) {
            callback.onCancel();
        }
    };

    /** Creates the presenter for the anchor (isAnchor) or a viewer, with the co-host tile's container. */
    public MicPresenter(Context context, BaseView streamView, boolean isAnchor, ViewGroup micContainer) {
        this.context = context;
        this.isAnchor = isAnchor;
        this.micContainer = micContainer;
    }

    /** Sets the room chat the link messages go through. */
    public void setChatProxy(LiveChatProxy imClient) {
        this.imClient = imClient;
    }

    /** Sets the room chat the link messages go through (the viewer's name for setChatProxy). */
    public void setImClient(LiveChatProxy imClient) {
        this.imClient = imClient;
    }

    /** Sets the anchor of the room. */
    public void setAnchorUid(String anchorUid) {
        this.anchorUid = anchorUid;
    }

    /** Sets the anchor's stream, which a viewer's link stream is named after. */
    public void setAnchorStream(String anchorStream) {
        this.anchorStream = anchorStream;
    }

    /** Takes the stream key the room gave this user for a link; links are named after the anchor's stream. */
    public void setSelfMicStream(String selfMicStream) {
    }

    /** Takes the room type; the link works the same in every type that reaches it. */
    public void setRoomType(LiveRoomType roomType) {
    }

    /** Takes this user's admin level; only the anchor can close other users' links. */
    public void setAdminLevel(int adminLevel) {
    }

    /** Takes the number of viewers online; the link does not depend on it. */
    public void setOnlineCount(int onlineCount) {
    }

    /** Sends this viewer's application for a link of type ("video" or "mic"). */
    public void applyMic(String sessionId, String type, MicCallback callback) {
        UserBean user = CommonAppConfig.getInstance().getUserInfo();
        if (imClient == null || user == null) {
            return;
        }
        micCallback = callback;
        handler.removeCallbacks(applyTimeout);
        handler.postDelayed(applyTimeout, APPLY_TIMEOUT_MILLIS);
        JSONObject userInfo = (JSONObject) JSON.toJSON(user);
        ImSendBean bean = new ImSendBean()
                .param("method", "mic")
                .param("action", "apply")
                .dataParam("userInfo", userInfo)
                .dataParam("touid", anchorUid)
                .dataParam("type", type)
                .dataParam("roomId", sessionId)
                .create();
        imClient.sendMessageWithTargets(bean);
    }

    /** Withdraws this viewer's application. */
    public void cancelMic(String sessionId, String type) {
        micCallback = null;
        handler.removeCallbacks(applyTimeout);
        String uid = CommonAppConfig.getInstance().getUserId();
        if (imClient == null || TextUtils.isEmpty(uid) || !TextUtils.isDigitsOnly(uid)) {
            return;
        }
        ImSendBean bean = new ImSendBean()
                .param("method", "mic")
                .param("action", "cancel")
                .dataParam("uid", Integer.parseInt(uid))
                .dataParam("type", type)
                .dataParam("roomId", sessionId)
                .create();
        imClient.sendMessageWithTargets(bean);
    }

    /** The anchor accepted: publishes this viewer's link stream of type with guard level rank. */
    public void updateRank(String type, String anchorStream, int rank) {
        micCallback = null;
        handler.removeCallbacks(applyTimeout);
        String uid = CommonAppConfig.getInstance().getUserId();
        String stream = TextUtils.isEmpty(anchorStream) ? this.anchorStream : anchorStream;
        LinkMicMessages.sendLinkMicUrl(imClient, stream, type, uid, rank);
        linking = true;
        linkUid = uid;
    }

    /** A co-host published a link stream: shows it (see showLinkMic). */
    public void handleMicRequest(String uid, String stream, String userName, String avatar, String content, int type, int index) {
        showLinkMic(uid, stream, content, avatar, false, type, userName, index);
    }

    /**
     * Shows the co-host uid's stream as a tile of linkType ("video", "mic", or null for PK); for
     * this user's own link only the linked state is recorded.
     */
    public void showLinkMic(String uid, String stream, String linkType, String avatar, boolean isPk, int guardLevel, String userName, int nobleLevel) {
        removeHolder();
        linking = true;
        pk = isPk;
        linkUid = uid;
        if (uid != null && uid.equals(CommonAppConfig.getInstance().getUserId())) {
            return;
        }
        if (micContainer == null) {
            return;
        }
        linkHolder = new LinkMicPlayViewHolder(context, micContainer, linkType, avatar, isPk, guardLevel,
                userName == null ? "" : userName, nobleLevel);
        linkHolder.addToParent();
        linkHolder.updateStatus(stream, "");
        if (isAnchor) {
            linkHolder.setCloseClickListener(v -> closeLink());
        }
    }

    /** Plays the stream of the anchor a hot gift boosted, for the seconds the boost still runs. */
    public void showHotGift(HotGiftBean bean) {
        if (bean == null || linking || micContainer == null) {
            return;
        }
        removeHotGift();
        hotGiftView = new HotGiftPlayZgView(context, micContainer);
        hotGiftView.addToParent();
        hotGiftView.setRoomId(bean.getRoom_id());
        hotGiftView.updateStatus(bean.getStream(), "");
        hotGiftView.setCloseClickListener(v -> removeHotGift());
        hotGiftView.startCountDown(bean.getSecond());
    }

    /** Removes the co-host tile and forgets the link. */
    public void hideLinkMic() {
        removeHolder();
        linking = false;
        pk = false;
        linkUid = null;
    }

    /** Ends the link for everyone and removes the tile. */
    public void closeLink() {
        UserBean user = CommonAppConfig.getInstance().getUserInfo();
        if (linkUid != null) {
            LinkMicMessages.sendMicClose(imClient, user == null ? "" : user.getUserNiceName(), linkUid);
        }
        hideLinkMic();
    }

    /** The link of touid was closed: removes the tile when it is the linked user's. */
    public void onLinkChanged(String touid, String userName) {
        if (touid != null && touid.equals(linkUid)) {
            hideLinkMic();
        }
    }

    /** A user left the mic: removes the tile when it is the linked user. */
    public void onUserLeaveMic(String userId, String linkState) {
        if (userId != null && userId.equals(linkUid)) {
            hideLinkMic();
        }
    }

    /** The anchor picked a seat action; 0 closes the current link. */
    public void onSeatSelected(int action) {
        if (action == 0) {
            closeLink();
        }
    }

    /** The anchor's mic action; 0 closes the current link. */
    public void onSeatAction(int action) {
        onSeatSelected(action);
    }

    /** The anchor invites user uid to a link of type ("video" or "mic"). */
    public void sendInteraction(String sessionId, String type, String uid) {
        UserBean user = CommonAppConfig.getInstance().getUserInfo();
        if (imClient == null || user == null || TextUtils.isEmpty(uid)) {
            return;
        }
        ImSendBean bean = new ImSendBean()
                .param("method", "mic")
                .param("action", "invitation")
                .dataParam("touid", uid)
                .dataParam("type", type)
                .dataParam("avatar", user.getAvatar())
                .dataParam("roomId", sessionId)
                .create();
        imClient.sendMessageWithTargets(bean);
    }

    /** A PK started on the link: the tile is a PK tile now. */
    public void onPkUpdate() {
        pk = linking;
    }

    /** The PK ended. */
    public void onPkEnd() {
        pk = false;
    }

    /** Returns whether a co-host is linked. */
    public boolean isLinking() {
        return linking;
    }

    /** Returns whether this room has a co-host on the mic. */
    public boolean isOnMic() {
        return linking;
    }

    /** Returns whether the link is a PK. */
    public boolean isPk() {
        return pk;
    }

    /** Tells the presenter the user's profile changed; nothing on the tile depends on it. */
    public void updateUser(UserBean user) {
    }

    /** Mutes the co-host's stream while the room is paused. */
    public void pause() {
        if (linkHolder != null) {
            linkHolder.muteStream(true);
        }
    }

    /** Unmutes the co-host's stream when the room comes back. */
    public void resume() {
        if (linkHolder != null) {
            linkHolder.muteStream(false);
        }
    }

    /** Drops a pending application, the link and the hot gift tile, keeping the room settings. */
    public void reset() {
        micCallback = null;
        handler.removeCallbacks(applyTimeout);
        hideLinkMic();
        removeHotGift();
    }

    /** Clears everything of the current room before another one is entered. */
    public void clearMic() {
        reset();
        anchorStream = null;
        anchorUid = null;
    }

    /** Frees the tile. */
    public void release() {
        reset();
        imClient = null;
    }

    private void removeHotGift() {
        if (hotGiftView != null) {
            hotGiftView.release();
            hotGiftView.removeFromParent();
            hotGiftView = null;
        }
    }

    private void removeHolder() {
        if (linkHolder != null) {
            linkHolder.release();
            linkHolder.removeFromParent();
            linkHolder = null;
        }
    }

    /** Told when a pending link application is cancelled. */
    public interface MicCallback {
        void onCancel();
    }
}
