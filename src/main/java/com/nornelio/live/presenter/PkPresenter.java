/*
 * Runs the video side of an anchor PK. The anchor invites another anchor with requestPkWith (the
 * PK application request, timed by the chosen duration type); when the PK starts (startPk, or
 * showPk when a viewer enters a room already in PK) the opponent's stream is shown as a PK tile
 * (a LinkMicPlayViewHolder without link type) in the container, and endPk removes it. getPkState
 * tells the score side whether the PK is idle (0), waiting for an answer (1) or running (2).
 */
package com.nornelio.live.presenter;

import android.content.Context;
import android.view.ViewGroup;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.views.BaseView;
import com.nornelio.live.views.LinkMicPlayViewHolder;

import api.LiveApi;
import app.live.im.LiveChatProxy;

public class PkPresenter {

    /** No PK. */
    public static final int STATE_IDLE = 0;
    /** An invitation waits for the other anchor's answer. */
    public static final int STATE_REQUESTING = 1;
    /** The PK runs. */
    public static final int STATE_PKING = 2;

    private final Context context;
    private final boolean isAnchor;
    /** Where the opponent's tile goes; null when the room's player shows the PK itself. */
    private final ViewGroup container;
    private LiveChatProxy imClient;
    private String pullUrl;
    private String streamName;
    private int pkState = STATE_IDLE;
    private LinkMicPlayViewHolder opponentView;

    /** Creates the presenter for the anchor (isAnchor) or a viewer, with the opponent tile's container. */
    public PkPresenter(Context context, BaseView streamView, boolean isAnchor, ViewGroup container) {
        this.context = context;
        this.isAnchor = isAnchor;
        this.container = container;
    }

    /** Sets the room chat of the anchor's room. */
    public void setChatProxy(LiveChatProxy imClient) {
        this.imClient = imClient;
    }

    /** Sets the anchor's own pull url. */
    public void setPullUrl(String pullUrl) {
        this.pullUrl = pullUrl;
    }

    /** Sets the anchor's own stream name. */
    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    /** Invites anchor uid to a PK of duration type; a refused request leaves the state idle. */
    public void requestPkWith(String uid, String opponentPullUrl, String stream, int type) {
        if (!isAnchor || pkState != STATE_IDLE) {
            return;
        }
        pkState = STATE_REQUESTING;
        LiveApi.applyPk(CommonAppConfig.getInstance().getUserId(), uid, type, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code != 0) {
                    pkState = STATE_IDLE;
                    ToastUtil.showToast(msg);
                }
            }

            @Override
            public void onError() {
                pkState = STATE_IDLE;
            }
        });
    }

    /** The PK started with anchor uid: shows its stream. */
    public void startPk(String uid, String stream, String avatar, String opponentPullUrl) {
        pkState = STATE_PKING;
        showOpponent(stream, avatar, opponentPullUrl);
    }

    /** A viewer entered a room in PK: shows the opponent's stream. */
    public void showPk(String uid, String stream, String avatar, String opponentPullUrl) {
        startPk(uid, stream, avatar, opponentPullUrl);
    }

    /** The PK ended: removes the opponent's stream. */
    public void endPk() {
        pkState = STATE_IDLE;
        removeOpponent();
    }

    /** Returns the PK state (STATE_IDLE, STATE_REQUESTING or STATE_PKING). */
    public int getPkState() {
        return pkState;
    }

    /** Returns whether a PK runs. */
    public boolean isPking() {
        return pkState == STATE_PKING;
    }

    /** Returns whether a new PK can be started (no invitation pending, no PK running). */
    public boolean isReady() {
        return pkState == STATE_IDLE;
    }

    /** Mutes the opponent while the room is paused. */
    public void pause() {
        if (opponentView != null) {
            opponentView.muteStream(true);
        }
    }

    /** Unmutes the opponent when the room comes back. */
    public void resume() {
        if (opponentView != null) {
            opponentView.muteStream(false);
        }
    }

    /** Ends the PK view and forgets the room. */
    public void release() {
        endPk();
        imClient = null;
    }

    private void showOpponent(String stream, String avatar, String opponentPullUrl) {
        removeOpponent();
        if (container == null) {
            return;
        }
        opponentView = new LinkMicPlayViewHolder(context, container, null, avatar, true, 0, "", 0);
        opponentView.addToParent();
        opponentView.updateStatus(stream, opponentPullUrl == null ? "" : opponentPullUrl);
    }

    private void removeOpponent() {
        if (opponentView != null) {
            opponentView.release();
            opponentView.removeFromParent();
            opponentView = null;
        }
    }
}
