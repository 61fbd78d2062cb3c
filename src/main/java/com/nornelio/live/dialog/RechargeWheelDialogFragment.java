/*
 * Drives an eight-sector prize wheel in a bottom sheet, together with a recharge-progress panel.
 * init wires the views and calls loadTurntable, which fetches the prize layout keyed "1" to "8",
 * fills each sector's label and image, stores the items in itemMap and sets the amount, count and
 * reward-button state. Tapping the pointer asks the server to spin when canClick allows it. The
 * returned turntable_code selects an item from itemMap, and spinTo animates the wheel, carrying
 * currentRotation and lastIndex from one spin to the next, then shows a tip dialog. The reward
 * button claims a separate reward. onDestroy cancels the animation and the three requests by tag.
 */
package com.nornelio.live.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import app.imageloader.ImageLoader;
import api.LiveApi;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.DialogUtils;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.views.StrokeTextView;
import com.nornelio.live.R;
import com.nornelio.live.bean.WheelTurntableBean;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class RechargeWheelDialogFragment extends AbsDialogFragment {

    /**
     * Maps a sector number as a string ("1" to "8") to its prize. It is cleared and refilled on
     * every load, so it holds only the keys present in the latest response.
     */
    private Map<String, WheelTurntableBean.Item> itemMap = new HashMap<>(8);
    private View.OnClickListener closeListener;
    private TextView rewardButton, amountView, timesView;
    private View wheelView;
    /**
     * currentRotation is the total rotation in degrees already applied to wheelView and grows with
     * every spin. sectorAngle is 45 degrees, one eighth of a turn.
     */
    private float currentRotation = 0, sectorAngle = 45;
    private ObjectAnimator animator;
    /**
     * The sector the wheel last landed on. The value 0 means it has not spun yet, so no correction
     * is applied.
     */
    private int lastIndex;
    /**
     * spinRounds is the number of full turns added before landing. stepDuration is the number of
     * milliseconds spent per 45-degree sector of travel.
     */
    private int spinRounds = 3;
    private int stepDuration = 75;
    /**
     * Set from the loaded data and reset to 0 after any spin request that returns code 0.
     */
    private int openSwitch;

    /**
     * The listener runs when the recharge text is tapped, just before the dialog dismisses.
     */
    public RechargeWheelDialogFragment(View.OnClickListener listener) {
        closeListener = listener;
    }

    /**
     * Without a listener, tapping the recharge text only dismisses the dialog. The framework uses
     * this no-argument constructor when it recreates the fragment.
     */
    public RechargeWheelDialogFragment() {
    }

    /**
     * On code 0 the button is disabled and switched to its greyed image, so it cannot be claimed
     * twice in this session. Any other code shows the server message.
     */
    private void requestReward() {
        LiveApi.getTurntableReward(new HttpCallback() {

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    ToastUtil.showResToast(R.string.received_success);
                    rewardButton.setEnabled(false);
                    rewardButton.setBackgroundResource(R.mipmap.ic_recharge_wheel_get_un);
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        });
    }

    /**
     * Runs once from init. A non-zero code shows the message only when it is not empty. A zero
     * code with no usable payload leaves the wheel and panel untouched.
     */
    private void loadTurntable() {
        LiveApi.getTurntableInit(new HttpCallback() {

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    if (info != null && info.length > 0) {
                        if (!TextUtils.isEmpty(info[0])) {
                            WheelTurntableBean bean = JSON.parseObject(info[0], WheelTurntableBean.class);
                            if (bean != null) {
                                String turntableInfo = bean.getTurntable_info();
                                WheelTurntableBean.Item item;
                                itemMap.clear();
                                // turntable_info is itself a JSON string, so it is parsed a second
                                // time into a key-to-item object.
                                JSONObject jsonObject = JSON.parseObject(turntableInfo);
                                // Each key N fills the views tv_N and img_N. A key that is missing
                                // leaves that sector's views as they were and keeps it out of
                                // itemMap, so a spin result for it will not animate.
                                if (jsonObject.containsKey("1")) {
                                    item = JSON.parseObject(jsonObject.getString("1"), WheelTurntableBean.Item.class);
                                    ((TextView) findViewById(R.id.tv_1)).setText(item.getName());
                                    ImageLoader.loadUrl(mContext, item.getImg(), (ImageView) findViewById(R.id.img_1));
                                    itemMap.put("1", item);
                                }
                                if (jsonObject.containsKey("2")) {
                                    item = JSON.parseObject(jsonObject.getString("2"), WheelTurntableBean.Item.class);
                                    ((TextView) findViewById(R.id.tv_2)).setText(item.getName());
                                    ImageLoader.loadUrl(mContext, item.getImg(), (ImageView) findViewById(R.id.img_2));
                                    itemMap.put("2", item);
                                }
                                if (jsonObject.containsKey("3")) {
                                    item = JSON.parseObject(jsonObject.getString("3"), WheelTurntableBean.Item.class);
                                    ((TextView) findViewById(R.id.tv_3)).setText(item.getName());
                                    ImageLoader.loadUrl(mContext, item.getImg(), (ImageView) findViewById(R.id.img_3));
                                    itemMap.put("3", item);
                                }
                                if (jsonObject.containsKey("4")) {
                                    item = JSON.parseObject(jsonObject.getString("4"), WheelTurntableBean.Item.class);
                                    ((TextView) findViewById(R.id.tv_4)).setText(item.getName());
                                    ImageLoader.loadUrl(mContext, item.getImg(), (ImageView) findViewById(R.id.img_4));
                                    itemMap.put("4", item);
                                }
                                if (jsonObject.containsKey("5")) {
                                    item = JSON.parseObject(jsonObject.getString("5"), WheelTurntableBean.Item.class);
                                    ((TextView) findViewById(R.id.tv_5)).setText(item.getName());
                                    ImageLoader.loadUrl(mContext, item.getImg(), (ImageView) findViewById(R.id.img_5));
                                    itemMap.put("5", item);
                                }
                                if (jsonObject.containsKey("6")) {
                                    item = JSON.parseObject(jsonObject.getString("6"), WheelTurntableBean.Item.class);
                                    ((TextView) findViewById(R.id.tv_6)).setText(item.getName());
                                    ImageLoader.loadUrl(mContext, item.getImg(), (ImageView) findViewById(R.id.img_6));
                                    itemMap.put("6", item);
                                }
                                if (jsonObject.containsKey("7")) {
                                    item = JSON.parseObject(jsonObject.getString("7"), WheelTurntableBean.Item.class);
                                    ((TextView) findViewById(R.id.tv_7)).setText(item.getName());
                                    ImageLoader.loadUrl(mContext, item.getImg(), (ImageView) findViewById(R.id.img_7));
                                    itemMap.put("7", item);
                                }
                                if (jsonObject.containsKey("8")) {
                                    item = JSON.parseObject(jsonObject.getString("8"), WheelTurntableBean.Item.class);
                                    ((TextView) findViewById(R.id.tv_8)).setText(item.getName());
                                    ImageLoader.loadUrl(mContext, item.getImg(), (ImageView) findViewById(R.id.img_8));
                                    itemMap.put("8", item);
                                }

                                // The bottom panel becomes visible only after a successful parse,
                                // which hides the progress widgets until data exists.
                                findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);
                                ImageLoader.loadUrl(mContext, bean.getWeek_img(), (ImageView) findViewById(R.id.img_reward));
                                // Renders text such as "<label>: 1200/2000THB". If getAmount is
                                // numeric, MessageFormat groups it, so 1200 appears as "1,200".
                                amountView.setText(MessageFormat.format("{0}: {1}/2000THB", getString(
                                        R.string.recharge_amount),bean.getAmount()));
                                // The recharge count is shown against a fixed target of 5, for
                                // example "<label>: 3/5".
                                timesView.setText(MessageFormat.format("{0}: {1}/5", getString(
                                        R.string.recharge_times),bean.getNum()));

                                openSwitch = bean.getOpen_switch();
                                int rewardStatus = bean.getReward_status();
                                // Only reward_status 1 enables the button with its active image.
                                // Every other value disables it and shows the greyed image.
                                rewardButton.setEnabled(rewardStatus == 1);
                                rewardButton.setBackgroundResource(
                                        rewardStatus == 1 ? R.mipmap.ic_recharge_wheel_get : R.mipmap.ic_recharge_wheel_get_un);
                            }
                        }
                    }
                } else if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(msg);
                }
            }
        });
    }

    /**
     * The listener runs before dismiss, while the view is still attached.
     */
    private void onCloseClick(View view) {
        if (closeListener != null) {
            closeListener.onClick(view);
        }
        dismiss();
    }

    /**
     * canClick gates the tap, and a spin request is sent only when it returns true.
     */
    private void onSpinClick(View view) {
        if (canClick()) {
            requestSpin();
        }
    }

    /**
     * The claim request is sent without a local check. The server result decides whether the
     * button gets disabled.
     */
    private void onRewardClick(View view) {
        requestReward();
    }

    /**
     * A spin animates only when the response carries turntable_code and that code exists in
     * itemMap. Any parse failure is swallowed without feedback.
     */
    private void requestSpin() {
        LiveApi.openTurntable(new HttpCallback() {

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    if (info != null && info.length > 0) {
                        if (!TextUtils.isEmpty(info[0])) {
                            JSONObject object = JSON.parseObject(info[0]);
                            if (object.containsKey("turntable_code")) {
                                try {
                                    int turntableCode = object.getIntValue("turntable_code");
                                    // The integer is turned back into a string to match itemMap's
                                    // keys. For example, 3 looks up "3".
                                    WheelTurntableBean.Item item = itemMap.get(turntableCode + "");
                                    if (item != null) {
                                        spinTo(turntableCode, item);
                                    }
                                } catch (Exception ignored) {}
                            }
                        }
                    }
                    // Runs for every code-0 response, even when no animation started.
                    openSwitch = 0;
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        });
    }

    private void init() {
        rewardButton = findViewById(R.id.tv_get);
        amountView = findViewById(R.id.tv_amount);
        wheelView = findViewById(R.id.container);
        timesView = findViewById(R.id.tv_times);
        StrokeTextView rechargeView = findViewById(R.id.tv_recharge);
        rechargeView.setOutLineColor("#FF7B11");
        rechargeView.setStrokeWidth(1.0F * DensityUtils2.dp2px(1));
        rechargeView.setOnClickListener(v -> onCloseClick(v));
        findViewById(R.id.point).setOnClickListener(v -> onSpinClick(v));
        rewardButton.setOnClickListener(v -> onRewardClick(v));
        loadTurntable();
    }

    /**
     * Each sector k rests at 360-(k-1)*45 degrees modulo 360. From rotation 0 with no prior spin,
     * index 3 gives 1080+270=1350 degrees, 30 sectors of travel, 2250 ms. A following spin to
     * index 5 gives 1080+180+1350-270=2340 degrees, which ends at 180 mod 360 as sector 5
     * requires, after 990 degrees, 22 sectors and 1650 ms.
     */
    public void spinTo(int index, WheelTurntableBean.Item item) {
        // several full turns, then land on the sector of the given index relative to the last one
        float start, end = spinRounds * 360;
        end += 360 - (index - 1) * sectorAngle;
        start = currentRotation;
        end += start;
        // Subtracts the previous sector's offset, because currentRotation already includes it.
        // Without this subtraction the offsets would pile up and the wheel would land on the wrong
        // sector.
        end -= lastIndex == 0 ? 0 : 360 - (lastIndex - 1) * sectorAngle;
        // Truncates the target to whole degrees.
        end = (int) end;
        // Measures travel in sectors, so the length of the animation scales with the distance
        // turned.
        int duration = (int) ((end - start) / sectorAngle);
        animator = ObjectAnimator.ofFloat(wheelView, "rotation", start, end);
        // The target is stored before the animation runs. A later spin therefore starts from the
        // landing angle even if this one is cut short.
        currentRotation = end;
        lastIndex = index;
        animator.setDuration(duration * stepDuration);
        // A one-element array, so the anonymous interpolator can keep a value between calls.
        final float[] previous = new float[]{0};
        animator.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float input) {
                // cosine ease-in-out curve
                float output = 0.5f + (float) (Math.cos((input + 1) * Math.PI) / 2.0);
                Log.e("HHHHHHHh", input + "     " + (previous[0] - output));
                // Maps input x to 0.5-cos(pi*x)/2. For example, 0 maps to 0, 0.25 to about 0.146,
                // 0.5 to 0.5 and 1 to 1, which gives a slow start and a slow stop.
                previous[0] = 0.5f + (float) (Math.cos((input + 1) * Math.PI) / 2.0);
                return previous[0];
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Shows the landed prize's image and name once the rotation ends.
                DialogUtils.showRechargeWheelTipDialog(mContext, item.getImg(), item.getName());
            }
        });
        animator.start();

    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_recharge_wheel;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stores the hosting activity in mContext and inflates the layout without a parent. The
        // window size therefore comes from setWindowAttributes rather than from the root layout
        // parameters.
        mContext = new WeakReference<>(getActivity()).get();
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }

        // Cancels the init, open and claim requests by their tag names when the fragment is
        // destroyed.
        LiveApi.cancel("turntableInit");
        LiveApi.cancel("turntableOpen");
        LiveApi.cancel("turntableGet");
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Fixes the height at 575dp at full width, pinned to the bottom.
        params.height = DensityUtils2.dp2px(575);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    protected boolean canCancel() {
        return true;
    }
}
