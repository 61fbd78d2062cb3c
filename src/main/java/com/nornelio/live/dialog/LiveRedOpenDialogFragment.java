/*
 * Shows a live-room red packet as a centred card that flips from its offer side to a result side.
 * The host supplies the packet, stream, anchor uid and follow state through the setters before the
 * dialog is created. onActivityCreated binds the views and posts message 17 to fill the offer
 * card. Pressing open calls openRed, and a successful reply posts message 18 with the winnings,
 * which flips the card. The ok button reports resultBean to the RedResultListener, after an
 * optional follow request.
 */
package com.nornelio.live.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DialogHelper;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveActivity;
import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.live.bean.RedBean;

import java.util.List;

import api.LiveApi;
import picker.ResultCallback;

public class LiveRedOpenDialogFragment extends AbsDialogFragment implements View.OnClickListener {
    private RedBean redBean;
    private String stream;
    private String liveUid;
    /**
     * Follow state toward the anchor. The value 1 hides the follow checkbox and skips the follow
     * request.
     */
    private int attention;
    private Dialog loadingDialog;
    private FrameLayout rootView;
    private View startView;
    private FrameAvatar avatar;
    private View resultView;
    private TextView nameText;
    private TextView coinText;
    private ImageView openButton;
    private TextView delayText;
    private TextView redTitle;
    private TextView redCoinText;
    private ImageView grabbedIcon;
    private TextView sorryText;
    private CheckBox followCheck;
    private ImageView okButton;
    private View emptyView;
    private RedResultListener resultListener;
    /**
     * Packet details parsed from the open reply's red_info array. It stays null until a reply
     * carries one, and it is what the listener receives.
     */
    private RedBean resultBean;
    /**
     * Shared by the open and ok buttons. A press within 1000 ms of the last accepted press of
     * either button is ignored.
     */
    private long lastClickTime;
    /**
     * Counts down once per message 20. Starting from 3, the first two ticks repost themselves
     * after 1000 ms, and the third tick reaches 0 and dismisses the dialog.
     */
    private int countdown = 3;
    /**
     * Seconds left before the open button is enabled. 0 means there is no delay.
     */
    private long delaySeconds = 0;
    /**
     * The anonymous handler holds the fragment implicitly. onDestroy removes its messages so that
     * queued ticks do not run against a destroyed dialog.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            String winCoin;
            long allTime;
            switch (msg.what) {
                // 17: show red packet info, 18: show result, 19: open delay tick, 20: auto-dismiss tick
                case 17:
                    hideInView(false, startView);
                    hideView(true, resultView);
                    if (redBean != null) {
                        avatar.showAvatar(redBean.getAvatar(), redBean.getHeader_frame() != null ? redBean.getHeader_frame().getThumb() : "");
                        nameText.setText(TextUtils.isEmpty(redBean.getUser_nicename()) ? redBean.getUname() : redBean.getUser_nicename());
                        coinText.setText(String.valueOf(redBean.getCoin()));
                        // The delay is the larger of the two server values. For example, second 5
                        // and red_time 3 give a 5 second delay.
                        allTime = redBean.getSecond() > redBean.getRed_time() ? redBean.getSecond() : redBean.getRed_time();
                        // Only packets of type "2" with a positive delay lock the open button. Any
                        // other packet can be opened at once.
                        if ("2".equals(redBean.getType()) && allTime > 0) {
                            delaySeconds = allTime;
                            openButton.setImageResource(R.mipmap.ic_red_open_delay);
                            hideView(false, delayText);
                            delayText.setText(String.valueOf(delaySeconds));
                            openButton.setEnabled(false);
                            handler.sendEmptyMessageDelayed(19, 1000);
                        } else {
                            delaySeconds = 0;
                        }
                    }
                    break;
                case 18:
                    flip(startView, resultView);
                    winCoin = msg.obj == null ? "" : String.valueOf(msg.obj);
                    // The win value from the open reply arrives as the message object. An empty
                    // value or "0" selects the sorry view and grabbed icon instead of the coin
                    // amount.
                    if (!TextUtils.isEmpty(winCoin) && !"0".equals(winCoin)) {
                        hideView(false, redTitle, redCoinText);
                        hideView(true, sorryText, grabbedIcon);
                        redCoinText.setText(winCoin);
                    } else {
                        hideView(true, redTitle, redCoinText);
                        hideView(false, sorryText, grabbedIcon);
                    }
                    // Following is offered only to viewers who are not the anchor and are not
                    // already following.
                    if (!CommonAppConfig.getInstance().getUserId().equals(liveUid) && attention != 1) {
                        hideView(false, followCheck);
                    } else {
                        hideView(true, followCheck);
                    }
                    break;
                case 19:
                    // Example: with a 3 second delay, the label shows 2 after one second and 1
                    // after two. At three seconds the normal image returns and the button is
                    // enabled.
                    delaySeconds--;
                    if (delaySeconds > 0) {
                        hideView(false, delayText);
                        delayText.setText(String.valueOf(delaySeconds));
                        openButton.setEnabled(false);
                        if (handler != null) {
                            handler.sendEmptyMessageDelayed(19, 1000);
                        }
                    } else {
                        openButton.setImageResource(R.mipmap.ic_red_open);
                        hideView(true, delayText);
                        openButton.setEnabled(true);
                    }
                    break;
                case 20:
                    countdown--;
                    if (countdown > 0) {
                        if (handler != null) {
                            handler.sendEmptyMessageDelayed(20, 1000);
                        }
                    } else if (countdown == -1) {
                        // A value of -1 means a tick arrived after the count had already reached
                        // 0. Such a tick is dropped without another dismiss.
                        break;
                    } else {
                        dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    // 翻转红包动画
    private void flip(final View startView, final View resultView) {
        // The front card turns edge-on over 200 ms. Only then is it hidden, and the result card is
        // shown and turned in from -90 degrees over another 200 ms, so the whole flip takes 400
        // ms.
        final ObjectAnimator start = ObjectAnimator.ofFloat(startView, "rotationY", 0.0f, 90.0f);
        final ObjectAnimator result = ObjectAnimator.ofFloat(resultView, "rotationY", -90.0f, 0.0f);
        start.setDuration(200);
        result.setDuration(200);
        start.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                startView.setVisibility(View.GONE);
                resultView.setVisibility(View.VISIBLE);
                result.start();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // Visibility is reset first so the flip always starts from the front card, even if the
        // result card was already showing.
        startView.setVisibility(View.VISIBLE);
        resultView.setVisibility(View.GONE);
        start.start();
    }

    /**
     * Does nothing when there is no anchor uid. The response value is ignored. onFinish runs
     * whatever the outcome: it closes the loading dialog, reports dialog_dismiss_click with
     * resultBean and closes this dialog.
     */
    private void follow() {
        if (TextUtils.isEmpty(liveUid)) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        CommonHttpUtil.setAttention("setAttention", liveUid , 0, new ResultCallback<Integer>() {
            @Override
            public void callback(Integer info) {

            }

            @Override
            public void onFinish() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (resultListener != null) {
                    resultListener.onResult("dialog_dismiss_click", resultBean);
                }
                dismiss();
            }
        });
    }

    private void openRed(int id) {
        // The show call is skipped when the loading dialog is already visible.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        LiveApi.openRedPack(stream, id, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Only code 0 with a non-null first info string is handled. Any other reply only
                // closes the loading dialog in onFinish.
                if (code == 0) {
                    if (info != null && info.length > 0 && info[0] != null) {
                        try {
                            JSONObject obj = JSON.parseObject(info[0]);
                            String win = obj.getString("win");
                            Message message = new Message();
                            message.what = 18;
                            message.obj = win;
                            handler.sendMessage(message);
                            // red_info is parsed as a list, and only its first entry is kept.
                            if (obj.containsKey("red_info")) {
                                List<RedBean> list = JSON.parseArray(obj.getString("red_info"), RedBean.class);
                                if (list != null && list.size() > 0) {
                                    resultBean = list.get(0);
                                }
                            }
                            // This step applies only inside a LiveActivity host. An audience host
                            // gets its lucky-coin value updated when the reply has a coin field.
                            // Any other LiveActivity host is sent the win value as an audience
                            // message.
                            if (mContext instanceof LiveActivity) {
                                if (obj.containsKey("coin") && mContext instanceof LiveAudienceActivity) {
                                    String coin = obj.getString("coin");
                                    ((LiveAudienceActivity)mContext).updateLuckyCoin(coin);
                                } else {
                                    ((LiveActivity)mContext).sendAudienceMessage(win);
                                }
                            }
                        } catch (JSONException e) {
                            // A JSON failure is only logged. If it happens before message 18 is
                            // posted, the card stays on its offer side.
                            JsonLog.logException("RedDialog:", e);
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    public void setResultListener(RedResultListener listener) {
        this.resultListener = listener;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_red_open;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a stream, the method returns before any view is bound or any listener is set.
        if (TextUtils.isEmpty(stream)) {
            return;
        }
        loadingDialog = DialogHelper.createLoadingDialog(mContext);
        rootView = findViewById(R.id.open_red_root_view);
        startView = findViewById(R.id.open_red_start_view);
        avatar = findViewById(R.id.red_avatar);
        nameText = findViewById(R.id.red_name);
        coinText = findViewById(R.id.red_coin);
        openButton = findViewById(R.id.red_open);
        delayText = findViewById(R.id.red_delay);
        resultView = findViewById(R.id.open_red_result_view);
        redTitle = findViewById(R.id.red_open_title);
        redCoinText = findViewById(R.id.red_open_coin);
        grabbedIcon = findViewById(R.id.red_open_grabbed);
        sorryText = findViewById(R.id.red_title_sorry);
        followCheck = findViewById(R.id.red_follow_check);
        okButton = findViewById(R.id.red_ok);
        emptyView = findViewById(R.id.red_empty_view);
        avatar.setRoundeWidth(DensityUtils2.dpToPx(1));
        avatar.setRoundedColor(R.color.white);
        // Every card area uses this fragment as its click listener, so onClick can tell the
        // backdrop from the card.
        rootView.setOnClickListener(this);
        startView.setOnClickListener(this);
        resultView.setOnClickListener(this);
        openButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        emptyView.setOnClickListener(this);
        // With no packet, the result-side views are set up directly and message 17 is never
        // posted, so the offer card is never filled.
        if (redBean == null) {
            hideView(false, resultView, grabbedIcon, sorryText);
            hideInView(true, startView, redTitle, redCoinText, followCheck);
        } else {
            // Filling the offer card goes through message 17, so the same handler code also starts
            // the open delay.
            handler.sendEmptyMessage(17);
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.open_red_root_view) {
            dismiss();
        } else if (viewId == R.id.open_red_start_view || viewId == R.id.open_red_result_view) {
            // clicks on the card itself must not reach the root view
        } else if (viewId == R.id.red_open) {
            // A press within 1000 ms of the previous accepted press is dropped.
            if (System.currentTimeMillis() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            if (redBean != null) {
                // The packet id is sent as an integer parsed from the bean's string id.
                openRed(Integer.parseInt(redBean.getId()));
            }
        } else if (viewId == R.id.red_ok) {
            if (System.currentTimeMillis() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            // The follow request is made only when the checkbox is visible and ticked, the viewer
            // is not already following, and the viewer is not the anchor. In that case follow
            // reports and dismisses once the request finishes; every other path reports and
            // dismisses immediately. On both paths, setRedPackState(false, 0) is then called on
            // the host without waiting for the request.
            if (followCheck.getVisibility() == View.VISIBLE && followCheck.isChecked() && 1 != attention) {
                if (!CommonAppConfig.getInstance().getUserId().equals(liveUid)) {
                    follow();
                } else {
                    if (resultListener != null) {
                        resultListener.onResult("dialog_dismiss_click", resultBean);
                    }
                    dismiss();
                }
            } else {
                if (resultListener != null) {
                    resultListener.onResult("dialog_dismiss_click", resultBean);
                }
                dismiss();
            }
            ((LiveActivity)mContext).setRedPackState(false,0);
        } else if (viewId == R.id.red_empty_view) {
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (avatar != null) {
            avatar.release();
        }
        // Requests under the getRedPackResult and robRedPack tags are cancelled. All queued
        // handler messages are also removed, so pending 19 or 20 ticks do not run after
        // destruction.
        LiveApi.cancelRequest("getRedPackResult");
        LiveApi.cancelRequest("robRedPack");
        handler.removeCallbacksAndMessages(null);
    }

    public void setRedBean(RedBean redBean) {
        this.redBean = redBean;
    }

    public void setIsAttention(int attention) {
        this.attention = attention;
    }

    public void setLiveUid(String liveUid) {
        this.liveUid = liveUid;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.windowAnimations = R.style.dialogCenterAnim;
        window.setAttributes(params);
    }

    /**
     * Receives the close event. In this code, result is always "dialog_dismiss_click", and bean is
     * resultBean, which is null if no open reply carried red_info.
     */
    public interface RedResultListener {
        void onResult(String result, RedBean bean);
    }
}
