/*
 * Runs the score side of an anchor PK: the LinkMicPkViewHolder overlay in the room's PK container
 * with both sides' gift totals, the top senders, the win streaks and the countdown. startPk shows
 * the overlay and starts the countdown (from the PK's remaining seconds); the totals and senders
 * arrive through updateTime/updateProgress/updateScore and updateUserList/setRankings. When the PK
 * ends (updateState, or showPunishment for a room entered during the punishment phase) the result
 * animation plays, the streaks update and the punishment countdown runs; resetPk takes the
 * overlay away. For the anchor, an incoming PK invitation (onUserLeft for an application,
 * onUserJoined for a repeated one) shows the PkRequestQueryViewHolder answer card in the content
 * container. muteAudio and unmuteAudio record whether the opponent's voice is muted.
 */
package com.nornelio.live.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.bean.UserBean;
import com.nornelio.live.bean.LiveUserGiftBean;
import com.nornelio.live.views.LinkMicPkViewHolder;
import com.nornelio.live.views.PkRequestQueryViewHolder;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.live.im.LiveChatProxy;

public class PkScorePresenter {

    private final Context context;
    private final ViewGroup pkContainer;
    private final boolean isAnchor;
    /** Where the anchor's answer card for an invitation goes. */
    private final ViewGroup contentContainer;
    private LinkMicPkViewHolder pkView;
    private PkRequestQueryViewHolder requestView;
    private String anchorUid;
    /** Seconds left in the current phase (the PK, then the punishment). */
    private int secondsLeft;
    /** True while the PK phase counts down (not the punishment). */
    private boolean pkStarted;
    private boolean audioMuted;
    /** Top senders last shown on each side. */
    private List<LiveUserGiftBean> leftGiftUsers = Collections.emptyList();
    private List<LiveUserGiftBean> rightGiftUsers = Collections.emptyList();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (pkView == null) {
                return;
            }
            if (secondsLeft > 0) {
                secondsLeft--;
            }
            pkView.setTimeText(formatSeconds(secondsLeft));
            if (secondsLeft > 0) {
                handler.postDelayed(this, 1000);
            } else {
                pkStarted = false;
            }
        }
    };

    /** Creates the presenter over the room's PK container; the anchor also gets a container for answer cards. */
    public PkScorePresenter(Context context, ViewGroup pkContainer, boolean isAnchor, ViewGroup contentContainer) {
        this.context = context;
        this.pkContainer = pkContainer;
        this.isAnchor = isAnchor;
        this.contentContainer = contentContainer;
    }

    /** Sets the anchor of the room (the left side of the overlay). */
    public void setAnchorUid(String anchorUid) {
        this.anchorUid = anchorUid;
    }

    /** Takes the anchor's room chat; the score arrives through the room's messages. */
    public void setChatProxy(LiveChatProxy imClient) {
    }

    /** Takes the viewer's room chat; the score arrives through the room's messages. */
    public void setImClient(LiveChatProxy imClient) {
    }

    /** The anchor's PK with opponentUid started: shows the overlay for pkTime seconds. */
    public void startPk(String opponentUid, String pkTime, int pkState) {
        int seconds = 0;
        try {
            seconds = Integer.parseInt(pkTime);
        } catch (NumberFormatException ignored) {
        }
        startPk(opponentUid, 0, 0, seconds);
    }

    /** Shows the overlay with both totals and pkTime seconds left (a viewer entering during a PK). */
    public void startPk(String opponentUid, long leftTotal, long rightTotal, int pkTime) {
        removeRequestView();
        if (pkView == null && pkContainer != null) {
            pkView = new LinkMicPkViewHolder(context, pkContainer);
            pkView.addToParent();
        }
        if (pkView == null) {
            return;
        }
        pkView.setCoinCounts(leftTotal, rightTotal);
        pkView.showTimeText();
        setPkTime(pkTime);
        pkStarted = true;
    }

    /** Passes the opponent's name and both sides' streaks to the overlay. */
    public void setPkInfo(String nickName, String opponentUid, int leftWinNum, int rightWinNum) {
        if (pkView != null) {
            pkView.setPkInfo(nickName, opponentUid, leftWinNum, rightWinNum);
        }
    }

    /** Restarts the countdown at seconds. */
    public void setPkTime(int seconds) {
        handler.removeCallbacks(tick);
        secondsLeft = Math.max(0, seconds);
        if (pkView != null) {
            pkView.setTimeText(formatSeconds(secondsLeft));
        }
        if (secondsLeft > 0) {
            handler.postDelayed(tick, 1000);
        }
    }

    /** Shows the PK result for a room entered during the punishment phase. */
    public void showPunishment(Integer isWin, boolean normalEnd, int punishmentTime, int winNum, int pkWinNum) {
        updateState(isWin == null ? 0 : isWin, normalEnd, punishmentTime, winNum, pkWinNum);
    }

    /** The PK ended with isWin (1 left won, -1 right won, 0 tie): plays the result and counts the punishment down. */
    public void updateState(int isWin, boolean normalEnd, int punishmentTime, int winNum, int pkWinNum) {
        if (pkView == null) {
            return;
        }
        pkStarted = false;
        pkView.playResultAnimation(isWin);
        pkView.showWinNum(isWin, winNum, pkWinNum);
        setPkTime(punishmentTime);
    }

    /** Shows both sides' gift totals. */
    public void updateTime(long leftTotal, long rightTotal) {
        updateProgress(leftTotal, rightTotal);
    }

    /** Shows both sides' gift totals and moves the centre marker. */
    public void updateProgress(long leftTotal, long rightTotal) {
        if (pkView != null) {
            pkView.setCoinCounts(leftTotal, rightTotal);
            pkView.updatePkCenterPosition(leftTotal, rightTotal);
        }
    }

    /** Shows both sides' heat as their totals. */
    public void updateScore(long leftTotal, long rightTotal) {
        updateProgress(leftTotal, rightTotal);
    }

    /** Shows the top senders of the left (this room's) and the right side; a null list leaves the side as it is. */
    public void updateUserList(List<LiveUserGiftBean> leftUsers, List<LiveUserGiftBean> rightUsers) {
        if (leftUsers != null) {
            leftGiftUsers = leftUsers;
        }
        if (rightUsers != null) {
            rightGiftUsers = rightUsers;
        }
        if (pkView != null && (rightUsers != null || leftUsers != null)) {
            pkView.setGiftAvatars(leftGiftUsers, rightGiftUsers);
        }
    }

    /** Shows the top senders of the left and the right side. */
    public void setRankings(List<LiveUserGiftBean> leftUsers, List<LiveUserGiftBean> rightUsers) {
        updateUserList(leftUsers, rightUsers);
    }

    /** Another anchor invites this anchor to a PK of timeType: shows the answer card. */
    public void onUserLeft(UserBean requester, String stream, int timeType, String pkGoodNum) {
        if (!isAnchor || contentContainer == null || requester == null || isPking()) {
            return;
        }
        removeRequestView();
        requestView = new PkRequestQueryViewHolder(context, contentContainer, PkRequestQueryViewHolder.stateRequest);
        requestView.addToParent();
        requestView.setRequestInfo(requester.getId(), CommonAppConfig.getInstance().getUserId(), timeType,
                requester.getUserNiceName());
        requestView.updateView();
    }

    /** The other anchor repeated its invitation: shows the answer card again when it is gone. */
    public void onUserJoined(String pkGoodNum) {
        if (requestView != null) {
            if (requestView.getContentView().getParent() == null) {
                // the card counted down and took itself away: it comes back with a new countdown
                requestView.initViews();
                requestView.addToParent();
            }
            requestView.setState(PkRequestQueryViewHolder.stateRequest);
            requestView.updateView();
        }
    }

    /** Records that the opponent's voice is muted. */
    public void muteAudio() {
        audioMuted = true;
    }

    /** Records that the opponent's voice is heard again. */
    public void unmuteAudio() {
        audioMuted = false;
    }

    /** Returns whether the PK overlay is shown (PK or punishment). */
    public boolean isPking() {
        return pkView != null;
    }

    /** Returns whether the PK phase itself is counting down. */
    public boolean isPkStarted() {
        return pkStarted;
    }

    /** Returns whether the overlay is shown. */
    public boolean isRunning() {
        return isPking();
    }

    /** Returns whether a PK is shown or an invitation waits for an answer. */
    public boolean isBusy() {
        return isPking() || requestView != null && requestView.getContentView().getParent() != null;
    }

    /** Takes the overlay away. */
    public void resetPk() {
        handler.removeCallbacks(tick);
        pkStarted = false;
        leftGiftUsers = Collections.emptyList();
        rightGiftUsers = Collections.emptyList();
        if (pkView != null) {
            pkView.release();
            pkView.removeFromParent();
            pkView = null;
        }
    }

    /** Takes the overlay and the answer card away. */
    public void release() {
        resetPk();
        removeRequestView();
    }

    private void removeRequestView() {
        if (requestView != null) {
            requestView.removeFromParent();
            requestView = null;
        }
    }

    private static String formatSeconds(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
