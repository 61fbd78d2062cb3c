/*
 * Runs an egg-smashing game panel. The player picks one of three eggs on a rotating carousel, and
 * a smash plays a lead-in animation, sends a smash request, then shows the reward and refreshes
 * the balance and power bar. setEggData must supply the setup data before the view is built.
 * onActivityCreated wires the views, listeners and a Handler whose message codes sequence each
 * round: 2 sends the request, 1 plays the win and 5 updates the price label. In auto mode each
 * reward dialog schedules the next smash until a failure, the user or a saved state stops the
 * chain.
 */
package com.nornelio.live.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.custom.AnimationImageView;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.dialog.RemindDialog;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DialogHelper;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveActivity;
import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.live.custom.LoopView.LoopRotarySwitchView;

import loop.ItemClickListener;
import loop.ItemSelectedListener;
import loop.LoopTouchListener;

import api.LiveApi;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class CrazyEggDialogFragment extends AbsDialogFragment implements View.OnClickListener {
    /**
     * Latest reward dialog, kept in a field so the auto-mode timer can dismiss it before starting
     * the next smash.
     */
    private EggRemindDialog remindDialog;

    /**
     * Initial state read by initFromEggInfo: coin_type prices, is_first, coin balance, power and
     * power_level.
     */
    private JSONObject eggInfo;
    /**
     * Sent unchanged with every smash request.
     */
    private String eggRequestId;
    /**
     * 1 until the first successful smash, then 0; it selects which background the smash button
     * gets.
     */
    private int isFirst;
    /**
     * Balance string from the latest smash response, written to the balance text 500 ms after the
     * win starts.
     */
    private String coinCount;
    /**
     * First entry of the response's coin_list, shown as the reward; cleared at the start of every
     * smash.
     */
    private String firstCoin;
    private TextView payNumText;
    private TextView myCoinText;
    private TextView addPreText;
    private ProgressBar progressBar;
    private View btnOne, btnLoop, autoOffView, autoOnView;
    private ImageView gradeImage, rightImage;
    private AnimationImageView eggAnimation;
    private ImageView animationView0, animationView1, animationView2;
    private LoopRotarySwitchView loopSwitchView;
    private Animation rotateAnimation;
    private Animation eggRightAnimation;

    /**
     * Power as a whole-number percent; at 100 or more the pk animation runs.
     */
    private int powerProgress;
    private Handler handler;
    /**
     * Carousel position: 0 gold, 1 diamond, 2 silver. The same index picks frames, the price in
     * coinTypes and the request type.
     */
    private int selectedIndex;
    /**
     * True from the moment a drag passes 10 px until the finger lifts or the gesture is cancelled.
     */
    boolean scrolled;
    private float touchStartX;
    /**
     * Prices ordered by carousel index, not by the server's coin_type keys.
     */
    private List<String> coinTypes = new ArrayList<>(3);
    /**
     * Whether the one-time auto-mode tip is still due; it is persisted under "eggAutoTip".
     */
    private boolean autoEnabled;
    /**
     * Set when a failure or the reward dialog's action stops auto mode; the scheduled next smash
     * checks it and does not start.
     */
    private boolean autoPaused;
    /**
     * True between onSaveInstanceState and onResume, so no dialog is shown and no auto smash
     * starts while the fragment state is saved.
     */
    private boolean isPaused;
    /**
     * Created lazily the first time power reaches 100, then only started or stopped.
     */
    private AnimationDrawable pkAnimation;

    /**
     * Must be called before the view is created; a null eggInfo makes onActivityCreated dismiss
     * the dialog.
     */
    public void setEggData(String eggRequestId, JSONObject JSONObject) {
        this.eggRequestId = eggRequestId;
        this.eggInfo = JSONObject;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_crazy_egg;
    }

    @Override
    @SuppressLint("HandlerLeak")
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (eggInfo == null) {
            dismiss();
        }
        animationView0 = findViewById(R.id.view_animation_0);
        animationView1 = findViewById(R.id.view_animation_1);
        animationView2 = findViewById(R.id.view_animation_2);
        eggAnimation = findViewById(R.id.view_animation);
        loopSwitchView = findViewById(R.id.loop_switch_view);
        progressBar = findViewById(R.id.progressBar);
        myCoinText = findViewById(R.id.tv_my_coin);
        btnLoop = findViewById(R.id.btn_loop);
        autoOffView = findViewById(R.id.view_auto_off);
        autoOnView = findViewById(R.id.view_auto_on);
        btnOne = findViewById(R.id.btn_one);
        gradeImage = findViewById(R.id.image_grade);
        payNumText = findViewById(R.id.tv_pay_num);
        addPreText = findViewById(R.id.tv_add_pre);
        rightImage = findViewById(R.id.right_image);
        findViewById(R.id.btn_game_rule).setOnClickListener(this);
        findViewById(R.id.btn_win_record).setOnClickListener(this);
        btnLoop.setOnClickListener(this);
        btnOne.setOnClickListener(this);

        // Runs when the carousel settles. The egg view is reset every time, but the price and
        // frames change only when the position actually changes.
        loopSwitchView.setAutoRotation(false)
                .setOnItemSelectedListener(new ItemSelectedListener() {
                    @Override
                    public void onItemSelected(int position, View view) {
                        resetEggView();
                        if (selectedIndex != position) {
                            selectedIndex = position;
                            handler.sendEmptyMessage(5);
                            setEggAnimation();
                        }
                    }
                });

        // Tapping a card selects it and, if the carousel is not mid-rotation, smashes that egg at
        // once.
        loopSwitchView.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (selectedIndex != position) {
                    selectedIndex = position;
                    handler.sendEmptyMessage(5);
                    setEggAnimation();
                }
                if (loopSwitchView.isIdle()) {
                    startSmash();
                }
            }
        });
        // Tracks a horizontal drag so that message 3 is sent once per drag and message 4 100 ms
        // after release.
        loopSwitchView.setOnLoopViewTouchListener(new LoopTouchListener() {
            @Override
            public void onTouch(MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchStartX = event.getX();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        touchStartX = 0;
                        if (scrolled) {
                            scrolled = false;
                            handler.sendEmptyMessageDelayed(4, 100);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getX() - touchStartX;
                        // Threshold of 10 px either way; for example, down at x=200 and a move to
                        // x=212 gives dx=12, which marks the drag.
                        if (!scrolled && (dx > 10 || -dx > 10)) {
                            scrolled = true;
                            handler.sendEmptyMessage(3);
                        }
                        break;
                }
            }
        });

        // The clipper swings with an anticipate curve and the egg shakes with an
        // accelerate-decelerate curve during the smash lead-in.
        rotateAnimation = AnimationUtils.loadAnimation(mContext, R.anim.view_rotate_0_90);
        eggRightAnimation = AnimationUtils.loadAnimation(mContext, R.anim.view_rotate_egg_right);
        AnticipateInterpolator antLin = new AnticipateInterpolator();
        AccelerateDecelerateInterpolator accLin = new AccelerateDecelerateInterpolator();
        rotateAnimation.setInterpolator(antLin);
        eggRightAnimation.setInterpolator(accLin);

        // Created on the thread running onActivityCreated, so every case below touches views on
        // the main thread.
        handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Win sequence: frames play, the reward dialog and balance appear at 500 ms,
                    // and the view resets at 2500 ms. That reset comes before the 2600 ms
                    // auto-mode restart scheduled in showRemindDialog.
                    case 1:
                        setEggAnimation();
                        eggAnimation.start();
                        eggAnimation.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showRemindDialog(firstCoin);
                                myCoinText.setText(coinCount);
                            }
                        }, 500);

                        eggAnimation.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                resetEggView();
                            }
                        }, 2500);
                        break;
                    // Fires once the 1400 ms lead-in ends; the request goes out while the shake
                    // animation plays.
                    case 2:
                        requestEggSmash();
                        eggAnimation.startAnimation(eggRightAnimation);
                        break;
                    case 5:
                        // Prices are empty until initFromEggInfo fills them, and then the label
                        // keeps its current text.
                        if (coinTypes.isEmpty() || coinTypes.size() < selectedIndex) {
                            break;
                        }
                        payNumText.setText(coinTypes.get(selectedIndex));
                        break;
                }
            }
        };

        // Defaults to true, so the auto-mode tip shows on the first switch-on only.
        autoEnabled = PreferenceHelper.getInstance().getBooleanWithDefault("eggAutoTip", true);
        // Runs last because it writes into the views found above.
        initFromEggInfo();
    }

    @Override
    public void onClick(View v) {
        if (!canClick()) {
            return;
        }
        if (v.getId() == R.id.btn_one) {
            // Ignored while the carousel is rotating, so a smash always uses a settled selection.
            if (loopSwitchView.isIdle()) {
                startSmash();
            }
        } else if (v.getId() == R.id.btn_game_rule) {
            new EggRuleDialog().show(getChildFragmentManager(), "EggRuleDialog");
        } else if (v.getId() == R.id.btn_win_record) {
            new EggRecodeDialog().show(getChildFragmentManager(), "EggRecodeDialog");
        } else if (v.getId() == R.id.btn_loop) {
            // The loop button toggles auto mode: when the off view is visible it switches on,
            // otherwise it only switches the views back to off.
            if (autoOffView.isShown()) {
                toggleAuto();
            } else {
                autoOffView.setVisibility(View.VISIBLE);
                autoOnView.setVisibility(View.GONE);
                autoPaused = true;
                // Between rounds no reset follows to unlock the carousel, so it is unlocked here.
                if (btnOne.isEnabled()) {
                    loopSwitchView.setDealWithEvent(true);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        eggAnimation.stop();
        // Drops pending round messages so no delayed request or win step runs after the views are
        // gone.
        handler.removeCallbacksAndMessages(null);
        // Cancels in-flight requests by tag, so their callbacks do not touch destroyed views.
        LiveApi.cancel("getEggSmash");
        LiveApi.cancel("getEggInfo");
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        isPaused = true;
        // Unlocks the carousel so it is not left locked by a round interrupted by the saved state.
        if (loopSwitchView != null) {
            loopSwitchView.setDealWithEvent(true);
        }

    }

    /**
     * Maps the carousel index to a frame set at 50 ms per frame; an index outside 0..2 keeps the
     * previous frames.
     */
    private void setEggAnimation() {
        if (selectedIndex == 0) {
            eggAnimation.setFrameArray(R.array.egg_gold);
        } else if (selectedIndex == 1) {
            eggAnimation.setFrameArray(R.array.egg_diamond);
        } else if (selectedIndex == 2) {
            eggAnimation.setFrameArray(R.array.egg_silver);
        }
        eggAnimation.setMDuration(50);
    }

    private void startSmash() {
        // Clears the last reward so a failed round cannot show a stale value.
        firstCoin = "";
        setEggAnimation();
        // Hides the static egg that is being smashed; the animated view shown next takes its
        // place.
        showEggImage(selectedIndex);
        eggAnimation.setVisibility(View.VISIBLE);
        View view = findViewById(R.id.image_clipper);
        view.startAnimation(rotateAnimation);
        // Locks the carousel and button for the round; resetEggView unlocks them again.
        loopSwitchView.setDealWithEvent(false);
        btnOne.setEnabled(false);

        //1.4 秒之后执行砸蛋请求
        handler.sendEmptyMessageDelayed(2, 1400);
    }

    private void requestEggSmash() {
        // Request type by index: 0→2, 1→3, anything else→1. These match the coin_type keys, so
        // gold is "2", diamond "3" and silver "1".
        int type = 1;
        if (selectedIndex == 0) {
            type = 2;
        } else if (selectedIndex == 1) {
            type = 3;
        }
        LiveApi.smashEgg(type, eggRequestId, new HttpCallback() {
            @Override
            public void onError() {
                // A network failure ends the round and switches auto mode off with autoPaused set,
                // so the pending chain stops.
                super.onError();
                eggAnimation.stop();
                ToastUtil.showResToast(R.string.network_error);
                if (autoOnView.isShown()) {
                    autoOffView.setVisibility(View.VISIBLE);
                    autoOnView.setVisibility(View.GONE);
                    autoPaused = true;
                }
                resetEggView();
            }

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // A response that arrives after the dialog has closed is ignored.
                if (getDialog() == null || !getDialog().isShowing()) {
                    return;
                }
                eggAnimation.stop();
                // Success needs code 0 and a non-null first info element holding the result JSON.
                if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                    Logger.logError("click egg : ", info[0] + " ");
                    JSONObject obj = JSON.parseObject(info[0]);
                    if (obj == null) {
                        return;
                    }
                    JSONArray coinArr = obj.getJSONArray("coin_list");
                    firstCoin = coinArr.get(0).toString();
                    // The first smash is now used up, so the button switches to its regular
                    // background.
                    if (isFirst == 1) {
                        isFirst = 0;
                        btnOne.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_egg_btn_free));
                    }
                    coinCount = obj.getString("coin");
                    // Pushes the new balance or the win to the host, depending on which activity
                    // hosts the dialog.
                    if (mContext instanceof LiveAudienceActivity) {
                        ((LiveAudienceActivity) mContext).updateLuckyCoin(coinCount);
                    }
                    if (mContext instanceof LiveActivity) {
                        ((LiveActivity) mContext).showGameWin(firstCoin);
                    }
                    updatePowerInfo(obj);
                    // Power is updated first, then message 1 starts the win sequence.
                    handler.sendEmptyMessage(1);
                } else {
                    // Code 1001 also offers a recharge, which is the prompt shown when coins run
                    // short; every failure then ends the round like a network error.
                    if (code == 1001) {
                        showNeedPayDialog();
                    }
                    ToastUtil.showToast(msg);
                    if (autoOnView.isShown()) {
                        autoOffView.setVisibility(View.VISIBLE);
                        autoOnView.setVisibility(View.GONE);
                        autoPaused = true;
                    }
                    resetEggView();
                }
            }
        });
    }

    /**
     * Hides only the selected static egg and keeps the other two visible.
     */
    private void showEggImage(int selectedIndex) {
        if (selectedIndex == 0) {
            animationView0.setVisibility(View.GONE);
            animationView1.setVisibility(View.VISIBLE);
            animationView2.setVisibility(View.VISIBLE);
        } else if (selectedIndex == 1) {
            animationView1.setVisibility(View.GONE);
            animationView0.setVisibility(View.VISIBLE);
            animationView2.setVisibility(View.VISIBLE);
        } else {
            animationView2.setVisibility(View.GONE);
            animationView0.setVisibility(View.VISIBLE);
            animationView1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any parse error, such as a missing coin_type or power_level, dismisses the dialog.
     */
    private void initFromEggInfo() {
        if (eggInfo == null) {
            return;
        }
        try {
            JSONObject obj = eggInfo.getJSONObject("coin_type");
            String silver = obj.getString("1");
            String gold = obj.getString("2");
            String diamond = obj.getString("3");
            // Reorders the prices into carousel order; for example, index 1 reads coinTypes[1],
            // the diamond price, and requests type 3, key "3".
            coinTypes.add(gold);
            coinTypes.add(diamond);
            coinTypes.add(silver);
            // Index 0 is selected at start, so the gold price is shown first.
            payNumText.setText(gold);
            Log.e("coin type: ", silver + "  " + gold + "  " + diamond);
            //是否第一次砸蛋 =1是 =0 否
            isFirst = eggInfo.getIntValue("is_first");
            String myCoin = eggInfo.getString("coin");
            myCoinText.setText(myCoin);
            updatePowerInfo(eggInfo);
        } catch (Exception e) {
            dismiss();
        }
    }

    private void updatePowerInfo(JSONObject obj) {
        // Power arrives as a fraction; for example, 0.75 becomes 75.0 and gives progress 75.
        float power = obj.getFloatValue("power") * 100f;
        JSONObject levelJson = obj.getJSONObject("power_level");
        int level = levelJson.getIntValue("level");
        int rate = levelJson.getIntValue("rate");
        // Shows the level's rate as a percent; for example, rate 20 shows "+20%".
        addPreText.setText(MessageFormat.format("+{0}%", rate));
        //是否第一次砸蛋 =1是 =0 否
        if (isFirst == 1) {
            btnOne.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_egg_btn_frist));
        } else {
            btnOne.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_egg_btn_free));
        }
        // Level buckets: up to 2 shows lightning 1, 3 shows 2, 4 shows 3, and 5 or more shows 4.
        if (level <= 2) {
            gradeImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_egg_lightning_1));
        } else if (level <= 3) {
            gradeImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_egg_lightning_2));
        } else if (level <= 4) {
            gradeImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_egg_lightning_3));
        } else {
            gradeImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_egg_lightning_4));
        }
        powerProgress = (int) power;
        progressBar.setProgress(powerProgress);
        updatePkAnimation();
    }

    private void updatePkAnimation() {
        // No drawable is created until progress first reaches 100.
        if (pkAnimation == null) {
            if (powerProgress < 100) {
                return;
            }
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.animation_pk_blue);
            rightImage.setImageDrawable(drawable);
            // The drawable is cast directly, so the resource must be an animation list.
            pkAnimation = (AnimationDrawable) drawable;
            if (pkAnimation != null) {
                pkAnimation.start();
                rightImage.setVisibility(View.VISIBLE);
            }
        } else {
            // Once created, the animation is stopped and hidden whenever progress falls below 100.
            if (powerProgress < 100) {
                pkAnimation.stop();
                rightImage.setVisibility(View.GONE);
            } else {
                pkAnimation.start();
                rightImage.setVisibility(View.VISIBLE);
            }
        }
    }

    private void resetEggView() {
        if (eggAnimation != null) {
            eggAnimation.reset();
        }
        // Returns all three static eggs and hides the animated one.
        eggAnimation.setVisibility(View.GONE);
        animationView0.setVisibility(View.VISIBLE);
        animationView1.setVisibility(View.VISIBLE);
        animationView2.setVisibility(View.VISIBLE);
        // The carousel stays locked while auto mode is on, so the chain keeps the selected egg.
        if (!autoOnView.isShown()) {
            loopSwitchView.setDealWithEvent(true);
        }
        // The button is re-enabled even in auto mode, while the carousel stays locked.
        btnOne.setEnabled(true);
    }

    /**
     * Both branches switch auto mode on and clear autoPaused. The first time, a tip dialog also
     * shows, and the persisted flag keeps it from showing again.
     */
    private void toggleAuto() {
        if (autoEnabled) {
            RemindDialog remindDialog = new RemindDialog();
            remindDialog.setContent(getString(R.string.open_auto_tip));
            remindDialog.setConfirmListener(new RemindDialog.OnConfirmListener() {
                @Override
                public void onConfirm(Context context, DialogFragment dialog) {
                    dialog.dismiss();
                }
            });
            remindDialog.show(getChildFragmentManager(), "EggAutoTipDialog");
            autoEnabled = false;
            PreferenceHelper.getInstance().putBoolean("eggAutoTip", autoEnabled);
            autoOffView.setVisibility(View.GONE);
            autoOnView.setVisibility(View.VISIBLE);
            autoPaused = false;
        } else {
            autoOffView.setVisibility(View.GONE);
            autoOnView.setVisibility(View.VISIBLE);
            autoPaused = false;
        }
    }

    /**
     * Confirming opens the recharge screen.
     */
    private void showNeedPayDialog() {
        DialogHelper.showConfirmMessageDialog(mContext, getString(R.string.coin_need_to_pay), new DialogHelper.OnConfirmListener() {
            @Override
            public void onConfirmClick(Dialog dialog, String content) {
                RechargeNavigator.openRecharge(mContext, "");
            }
        });
    }


    /**
     * Skipped when the fragment is detached or its state is saved, because showing a child dialog
     * then would fail.
     */
    private void showRemindDialog(String coin) {
        if (!isAdded() || isPaused) {
            return;
        }
        remindDialog = new EggRemindDialog();
        // The dialog's action stops auto mode and sets the balance text at once.
        remindDialog.setListener(new EggRemindDialog.ActionListener() {
            @Override
            public void onAction(Context context, DialogFragment dialog) {
                autoOffView.setVisibility(View.VISIBLE);
                autoOnView.setVisibility(View.GONE);
                myCoinText.setText(coinCount);
                autoPaused = true;
            }
        });
        if (remindDialog.isVisible()) {
            remindDialog.dismiss();
        }
        // The dialog is told whether auto mode is on before it is shown.
        remindDialog.setReward(coin, autoOnView.isShown());
        remindDialog.show(getChildFragmentManager(), "remindDialog");
        // In auto mode, after 2600 ms the reward dialog is dismissed and the next smash starts,
        // unless the fragment is paused or detached or autoPaused was set in the meantime.
        if (autoOnView.isShown()) {
            payNumText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded() || isPaused) {
                        return;
                    }
                    if (remindDialog != null && remindDialog.isAdded()) {
                        remindDialog.dismiss();
                    }
                    if (!autoPaused) {
                        startSmash();
                    }
                }
            }, 2600);
        }
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    protected boolean canCancel() {
        return true;
    }
}
