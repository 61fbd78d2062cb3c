/*
 * Shows a red packet card, lets the user grab it, then flips to a result card. The host sets
 * stream, bean, live uid, attention state and dismiss listener before showing it.
 * onActivityCreated binds views and posts a message that fills the start card; timed packets then
 * run a one-second countdown on the same handler. Tapping open sends a grab request whose win
 * amount is posted back to flip the card, and any follow-up packet in the response is kept.
 * Confirming either follows the host first or dismisses directly, and both paths hand the kept
 * packet to the listener.
 */
package io.rong.imkit.conversation;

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
import android.view.animation.LinearInterpolator;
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
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.DialogUtils;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.views.FrameAvatar;

import io.rong.imkit.R;
import io.rong.imkit.bean.ChatRedBean;

import picker.ResultCallback;

import java.util.List;

/**
 * describe:拆红包弹窗
 */
public class ChatRedOpenDialogFragment extends AbsDialogFragment implements View.OnClickListener {

    private FrameLayout open_red_root_view;
    private View open_red_start_view, open_red_result_view;
    private FrameAvatar red_avatar;
    private TextView red_name, red_coin, red_open_coin;
    private TextView red_delay, red_open_title;
    private ImageView red_open, red_open_grabbed, red_ok;
    private TextView red_title_sorry;
    private CheckBox red_follow_check;
    private ImageView iv_red_open_coin;
    private View red_empty_view;
    /**
     * Packet shown on the start card; null switches the dialog to its empty result state.
     */
    private ChatRedBean redBean;
    private Dialog loadingDialog;
    /**
     * Seconds left before the open button is enabled; each tick message lowers it by one.
     */
    private long redSecond = 0;
    /**
     * Passed to the grab request; while empty, onActivityCreated binds nothing and the dialog
     * stays blank.
     */
    private String mStream;
    private OnDismissListener dismissListener;
    /**
     * 1 means the user already follows liveUid, which hides the follow checkbox and skips the
     * follow call.
     */
    private int isAttention;
    private String liveUid;
    /**
     * Time of the last accepted open or ok tap, shared by both buttons for the one-second
     * debounce.
     */
    private long clickTime;
    private int operating = 3;
    /**
     * First packet from red_info in the grab response, handed to the dismiss listener; stays null
     * if the response carried none.
     */
    private ChatRedBean nextRedBean;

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
        return R.layout.dialog_chat_red_open;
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

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // All setup depends on mStream, so setStream must be called before showing; without it no
        // view is bound and no click listener is set.
        if (TextUtils.isEmpty(mStream)) {
            return;
        }
        loadingDialog = DialogUtils.createLoadingDialog(mContext);
        open_red_root_view = findViewById(R.id.open_red_root_view);
        open_red_start_view = findViewById(R.id.open_red_start_view);
        red_avatar = findViewById(R.id.red_avatar);
        red_name = findViewById(R.id.red_name);
        red_coin = findViewById(R.id.red_coin);
        red_open = findViewById(R.id.red_open);
        red_delay = findViewById(R.id.red_delay);
        open_red_result_view = findViewById(R.id.open_red_result_view);
        red_open_title = findViewById(R.id.red_open_title);
        red_open_coin = findViewById(R.id.red_open_coin);
        iv_red_open_coin = findViewById(R.id.iv_red_open_coin);
        red_open_grabbed = findViewById(R.id.red_open_grabbed);
        red_title_sorry = findViewById(R.id.red_title_sorry);
        red_follow_check = findViewById(R.id.red_follow_check);
        red_ok = findViewById(R.id.red_ok);
        red_empty_view = findViewById(R.id.red_empty_view);
        red_avatar.setRoundeWidth(DensityUtils2.dp2px(1));
        red_avatar.setRoundedColor(R.color.white);
        // The card views get listeners too, so a tap inside them is consumed rather than reaching
        // the root, whose click dismisses.
        open_red_root_view.setOnClickListener(this);
        open_red_start_view.setOnClickListener(this);
        open_red_result_view.setOnClickListener(this);
        red_open.setOnClickListener(this);
        red_ok.setOnClickListener(this);
        red_empty_view.setOnClickListener(this);
        // Without a bean there is nothing to grab, so the result card is set up in its no-win form
        // (sorry title and grabbed image) instead of the start card.
        if (redBean == null) {
            hideView(false, open_red_result_view, red_open_grabbed, red_title_sorry);
            hideInView(true, open_red_start_view, red_open_title, red_open_coin, red_follow_check, iv_red_open_coin);
        } else {
            // Filling the card is posted to the handler, the same path the countdown ticks and the
            // grab result use.
            handler.sendEmptyMessage(17);
        }
    }

    /**
     * These setters only store values that onActivityCreated and the handler read later, so they
     * take effect only when called before the view is created.
     */
    public void setRedBean(ChatRedBean redBean) {
        this.redBean = redBean;
    }

    public void setStream(String stream) {
        mStream = stream;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public void setLiveUid(String liveUid) {
        this.liveUid = liveUid;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.open_red_root_view) {
            dismiss();
        } else if (id == R.id.open_red_start_view || id == R.id.open_red_result_view) {
            // clicks on the card itself do nothing
        } else if (id == R.id.red_open) {
            // Taps under 1000 ms after the last accepted one are dropped, so a double tap cannot
            // send two grab requests.
            if (System.currentTimeMillis() - clickTime < 1000) {
                return;
            }
            clickTime = System.currentTimeMillis();
            if (null != redBean) {
                openRed(Integer.parseInt(redBean.getId()));
            }
        } else if (id == R.id.red_ok) {
            if ((System.currentTimeMillis() - clickTime) < 1000) {
                return;
            }
            clickTime = System.currentTimeMillis();
            // Follows only when the checkbox is visible and checked, the user is not already
            // following and liveUid is not the current user; follow then notifies the listener and
            // dismisses once its request finishes.
            if ((red_follow_check.getVisibility() == View.VISIBLE) && red_follow_check.isChecked() && (1 != isAttention) && !CommonAppConfig.getInstance().getUserId().equals(liveUid)) {
                follow();
            } else {
                if (null != dismissListener) {
                    // Only this path and follow notify the listener; dismissing through the root or
                    // the empty view does not.
                    dismissListener.onDismiss("dialog_dismiss_click", nextRedBean);
                }
                dismiss();
            }
        } else if (id == R.id.red_empty_view) {
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
        if (null != red_avatar) {
            red_avatar.recycle();
        }
        // Drops pending tick messages so the countdown cannot touch views after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 17:
                    hideInView(false, open_red_start_view);
                    hideView(true, open_red_result_view);
                    if (null != redBean) {
                        red_avatar.loadImage(redBean.getAvatar(), (null != redBean.getHeader_frame()) ? redBean.getHeader_frame().getThumb() : "");
                        red_name.setText(TextUtils.isEmpty(redBean.getUser_nicename()) ? redBean.getUname() : redBean.getUser_nicename());
                        red_coin.setText(String.valueOf(redBean.getCoin()));
                        // The wait is the larger of second and red_time: second 5 and red_time 3
                        // gives 5, so the label reads 5, then 4, 3, 2, 1 at one-second ticks, and
                        // the button is enabled about 5 seconds after the card appears.
                        long delay = (redBean.getSecond() > redBean.getRed_time()) ? redBean.getSecond() : redBean.getRed_time();
                        // Only type "2" with a positive wait disables the button; otherwise
                        // redSecond is reset to 0 and the button keeps its layout state.
                        if ("2".equals(redBean.getType()) && (delay > 0)) {
                            redSecond = delay;
                            red_open.setImageResource(R.mipmap.ic_red_open_delay);
                            hideView(false, red_delay);
                            red_delay.setText(String.valueOf(redSecond));
                            red_open.setEnabled(false);
                            handler.sendEmptyMessageDelayed(19, 1000);
                        } else {
                            redSecond = 0;
                        }
                    }
                    break;
                case 18:
                    // The flip starts at once; which result views are visible is set while its
                    // first half runs.
                    flip(open_red_start_view, open_red_result_view);
                    String resultCoin = (null != msg.obj) ? String.valueOf(msg.obj) : "";
                    // An empty or "0" win amount shows the sorry title and grabbed image instead
                    // of the amount.
                    if (!TextUtils.isEmpty(resultCoin) && !"0".equals(resultCoin)) {
                        hideView(false, red_open_title, red_open_coin, iv_red_open_coin);
                        hideView(true, red_title_sorry, red_open_grabbed);
                        red_open_coin.setText(resultCoin);
                    } else {
                        hideView(true, red_open_title, red_open_coin, iv_red_open_coin);
                        hideView(false, red_title_sorry, red_open_grabbed);
                    }
                    // The follow checkbox is offered only to a viewer who is neither the host nor
                    // already following.
                    if (CommonAppConfig.getInstance().getUserId().equals(liveUid) || (isAttention == 1)) {
                        hideView(true, red_follow_check);
                    } else {
                        hideView(false, red_follow_check);
                    }
                    break;
                case 19:
                    // One tick per second: decrement, then either show the new count and schedule
                    // the next tick, or at 0 restore the normal open image and enable the button.
                    redSecond--;
                    if (redSecond > 0) {
                        hideView(false, red_delay);
                        red_delay.setText(String.valueOf(redSecond));
                        red_open.setEnabled(false);
                        if (null != handler) {
                            handler.sendEmptyMessageDelayed(19, 1000);
                        }
                    } else {
                        red_open.setImageResource(R.mipmap.ic_red_open);
                        hideView(true, red_delay);
                        red_open.setEnabled(true);
                    }
                    break;
                case 20:
                    operating--;
                    if (operating > 0) {
                        if (null != handler) {
                            handler.sendEmptyMessageDelayed(20, 1000);
                        }
                    } else if (operating == -1) {
                        // -1: leave the dialog open
                    } else {
                        dismiss();
                    }
                    break;
                default:
            }
        }
    };

    /**
     * Two-stage flip: from turns 0 to -90 degrees in 200 ms, where it is edge-on, then the views
     * swap visibility and to turns from 90 to 0 in another 200 ms, about 400 ms in all.
     */
    private void flip(View from, View to) {
        ObjectAnimator outAnimatorSet = ObjectAnimator.ofFloat(from, "rotationY", 0F, -90F);
        ObjectAnimator inAnimatorSet = ObjectAnimator.ofFloat(to, "rotationY", 90F, 0F);
        outAnimatorSet.setDuration(200);
        outAnimatorSet.setInterpolator(new LinearInterpolator());
        inAnimatorSet.setDuration(200);
        inAnimatorSet.setInterpolator(new LinearInterpolator());
        outAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                from.setVisibility(View.GONE);
                to.setVisibility(View.VISIBLE);
                inAnimatorSet.start();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // Starting state for the flip, so to stays hidden until from has turned edge-on.
        from.setVisibility(View.VISIBLE);
        to.setVisibility(View.GONE);
        outAnimatorSet.start();
    }

    /**
     * Shows the loading dialog, then asks the server to grab redId for this stream; a non-zero
     * code changes nothing but the loading dialog, so the user can tap again after the debounce.
     */
    private void openRed(int redId) {
        if (null != loadingDialog && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        CommonHttpUtil.robRedPack(mStream, String.valueOf(redId), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Only code 0 with a non-null first info entry counts as a result; info[0] is
                // parsed as a JSON object string.
                if (code == 0 && info != null && info.length > 0 && null != info[0]) {
                    try {
                        JSONObject jsonObject = JSON.parseObject(info[0]);
                        String resultCoin = jsonObject.getString("win");
                        // The result goes through the handler as message 18 rather than touching
                        // views here, so the flip runs on the handler's looper.
                        Message message = new Message();
                        message.what = 18;
                        message.obj = resultCoin;
                        handler.sendMessage(message);
                        // red_info is optional; only its first element is kept as nextRedBean.
                        if (jsonObject.containsKey("red_info")) {
                            List<ChatRedBean> chatRedBeans = JSON.parseArray(jsonObject.getString("red_info"), ChatRedBean.class);
                            if (null != chatRedBeans && chatRedBeans.size() > 0) {
                                nextRedBean = chatRedBeans.get(0);
                            }
                        }
                    } catch (JSONException e) {
                        // A parse failure is only logged; if it happens before message 18 is sent,
                        // the card stays on the start view.
                        JsonLog.logException("RedDialog:", e);
                    }
                }
            }

            @Override
            public void onFinish() {
                // The loading dialog is closed here, not in onSuccess, so closing it is not tied
                // to a successful reply.
                if (null != loadingDialog) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    private void follow() {
        // With no liveUid the method returns at once and the dialog stays open.
        if (TextUtils.isEmpty(liveUid)) {
            return;
        }
        if (null != loadingDialog) {
            loadingDialog.show();
        }
        // The listener call and dismiss sit in onFinish, so the dialog closes once the follow
        // request ends, whatever its result.
        CommonHttpUtil.setAttention("setAttention", liveUid, 0, new ResultCallback<Integer>() {
            @Override
            public void onFinish() {
                if (null != loadingDialog) {
                    loadingDialog.dismiss();
                }
                if (null != dismissListener) {
                    dismissListener.onDismiss("dialog_dismiss_click", nextRedBean);
                }
                dismiss();
            }

            @Override
            public void callback(Integer data) {

            }
        });
    }

    /**
     * Receives a type string, "dialog_dismiss_click" on every call in this class, and nextRedBean,
     * which may be null.
     */
    public interface OnDismissListener {
        void onDismiss(String type, ChatRedBean bean);
    }
}
