/*
 * Drives the PK request dialog through integer states. The first constructor argument sets the
 * initial state, setRequestInfo supplies the ids used by the applyPk and replyPk calls, and
 * updateView shows the layout for the current state and starts a countdown. A one-second Handler
 * loop ticks the countdown. Clicking the time text applies or accepts depending on the state. When
 * time runs out, an unanswered incoming request is refused and the view removes itself.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.http.HttpClient;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.StringResources;
import com.nornelio.live.R;

import api.LiveApi;

/**
 * Countdown view for sending and answering PK requests.
 */

public class PkRequestQueryViewHolder extends com.nornelio.common.views.BaseView {


    public static int stateReady = 0;
    public static int stateWaitApply = 1;
    public static int stateWaitPk = 2;
    public static int stateRefused = 3;
    public static int stateAgreed = 4;
    public static int stateRequest = 5;
    private TextView timeText;
    private TextView contentText;
    private LinearLayout requestLayout;
    private LinearLayout waitLayout;
    private TextView waitApplyText;
    private TextView waitPkText;
    private Handler countdownHandler;
    /**
     * Each tick decrements before displaying, so a start of 10 shows 9 down to 0, and the view is
     * removed on the eleventh tick, about ten seconds after the first.
     */
    private int countdown = 10;
    private int state;
    private int timeType;
    private String message;
    private String requesterId, targetId;
    private final String acceptAction = "accept";
    private final String refuseAction = "refuse";

    public PkRequestQueryViewHolder(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pk_request;
    }

    @Override
    public void initViews() {
        countdown = 10;
        // Message 0 is the only tick message; the no-argument Handler binds to the Looper of the
        // thread calling initViews.
        countdownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        tickCountdown();
                        break;
                }
            }
        };
        timeText = findViewById(R.id.tv_time);
        contentText = findViewById(R.id.tv_content);
        requestLayout = findViewById(R.id.ll_requset);
        waitLayout = findViewById(R.id.ll_wait_for);
        waitApplyText = findViewById(R.id.tv_wait_apply);
        waitPkText = findViewById(R.id.tv_wait_pk);
        timeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requesterId, targetId and timeType must already be set through setRequestInfo,
                // since both requests send them.
                if (state == stateReady) {
                    LiveApi.applyPk(requesterId, targetId, timeType, new HttpCallback() {
                        @Override
                        public void onSuccess(int code, String msg, String[] info) {
                            if (code == 0) {
                                state = stateWaitApply;
                                // Pending ticks are removed before updateView starts a new one;
                                // otherwise two chains would run and the count would fall twice
                                // per second.
                                countdownHandler.removeCallbacksAndMessages(null);
                                // The countdown is not reset, so waiting continues from the
                                // remaining time; for example, a countdown of 6 next displays 5.
                                updateView();
                            }
                        }
                    });
                } else if (state == stateRequest) {
                    Logger.logError("LivePkRequestQueryViewHolder", "timeType = " + timeType);
                    LiveApi.replyPk(requesterId, targetId, timeType, acceptAction, new HttpCallback() {
                        @Override
                        public void onSuccess(int code, String msg, String[] info) {
                            if (code == 0) {
                                state = stateAgreed;
                                countdownHandler.removeCallbacksAndMessages(null);
                                // Although updateView also sets 5, this gives the agreed state
                                // about five more seconds before removal.
                                countdown = 5;
                                updateView();
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void setArgs(Object... args) {
        super.setArgs(args);
        if (args.length > 0) {
            // The first argument must be an Integer, or the cast fails; with no arguments the
            // state stays at 0, the ready state.
            this.state = (int) args[0];
        }
    }

    /**
     * These values are only stored; nothing is sent until a click or a timeout.
     */
    public void setRequestInfo(String requesterId, String targetId, int timeType, String message) {
        this.requesterId = requesterId;
        this.targetId = targetId;
        this.timeType = timeType;
        this.message = message;
    }

    public void setState(int state) {
        this.state = state;
    }


    /**
     * initViews must have run first, since every branch touches its views. The wait-PK state
     * starts no countdown, so that view stays until something else removes it.
     */
    public void updateView() {
        if (state == stateReady) {
            contentText.setText(StringResources.getString(R.string.ready_for_pk));
            tickCountdown();
        } else if (state == stateRequest) {
            contentText.setText(StringResources.getString(R.string.others_send_battle_sure_face));
            tickCountdown();
        } else if (state == stateWaitApply) {
            requestLayout.setVisibility(View.GONE);
            waitLayout.setVisibility(View.VISIBLE);
            tickCountdown();
        } else if (state == stateWaitPk) {
            requestLayout.setVisibility(View.GONE);
            waitLayout.setVisibility(View.GONE);
            waitPkText.setVisibility(View.VISIBLE);
        } else if (state == stateRefused) {
            requestLayout.setVisibility(View.GONE);
            waitLayout.setVisibility(View.GONE);
            waitPkText.setVisibility(View.VISIBLE);
            waitPkText.setText(StringResources.getString(R.string.others_refuse_lookfor_anchor));
            waitPkText.setCompoundDrawables(null, null, null, null);
            countdown = 5;
            tickCountdown();
        } else if (state == stateAgreed) {
            requestLayout.setVisibility(View.GONE);
            waitLayout.setVisibility(View.GONE);
            waitPkText.setVisibility(View.VISIBLE);
            waitPkText.setText(StringResources.getString(R.string.agree_pk_next_will_come));
            // Refused and agreed show no number, but the five-tick chain still removes the view
            // after about five seconds.
            countdown = 5;
            tickCountdown();
        }
    }

    private void tickCountdown() {
        countdown--;
        // Zero is still displayed, and removal happens only once the count goes below zero.
        if (countdown >= 0) {
            if (state == stateReady || state == stateRequest) {
                timeText.setText(String.format(mContext.getString(R.string.time_reduce), countdown));
                waitApplyText.setText(String.format(mContext.getString(R.string.time_reduce_1), countdown));
            } else if (state == stateWaitApply) {
                waitApplyText.setText(String.format(mContext.getString(R.string.time_reduce_1), countdown));

            }
            countdownHandler.sendEmptyMessageDelayed(0, 1000);
        } else {
            // An incoming request left unanswered is refused automatically, and the empty callback
            // ignores the result.
            if (state == stateRequest) {
                LiveApi.replyPk(requesterId, targetId, timeType, refuseAction, new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {

                    }

                });
            }
            // Removal happens at once, without waiting for the refuse request to finish.
            removeFromParent();
        }
    }


    @Override
    public void onDestroy() {
        // Stopping the loop keeps ticks from updating or removing a view that has been destroyed.
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
        }
        HttpClient.getInstance().cancel("Livepk.ReApplyPK");
        super.onDestroy();
    }
}
