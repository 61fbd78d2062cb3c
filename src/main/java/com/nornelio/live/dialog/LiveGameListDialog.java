/*
 * Shows a bottom panel of mini-game entries together with the user's coin balance and recharge
 * links. The list given to the constructor is kept, and once the views exist in onActivityCreated,
 * each game button stays visible only if its view tag appears in that list. onClick routes every
 * tap: recharge entries open their flows without closing the panel, while game entries dismiss it
 * first and then ask the hosting LiveAudienceActivity to start the game. When the host is any
 * other context, a game tap only closes the panel.
 */
package com.nornelio.live.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.custom.DrawableTextView;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveAudienceActivity;

import java.util.List;

public class LiveGameListDialog extends AbsDialogFragment implements View.OnClickListener {

    private DrawableTextView greedyButton, eggButton, guessSizeButton, fruitButton;
    /**
     * Held as given; null means no filtering, so all game buttons keep the visibility set in the
     * layout.
     */
    private List<String> enabledGames;

    public LiveGameListDialog(List<String> games) {
        this.enabledGames = games;
    }

    public LiveGameListDialog() {
        this(null);
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_game_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View mFirstCharge = findViewById(R.id.iv_first_charge);
        greedyButton = findViewById(R.id.game_greedy);
        eggButton = findViewById(R.id.game_egg);
        guessSizeButton = findViewById(R.id.game_guess_size);
        fruitButton = findViewById(R.id.game_fruit);

        // Reads the cached user from CommonAppConfig; the coin text and the first-charge entry
        // show the values present when the panel opens.
        UserBean userBean = CommonAppConfig.getInstance().getUserInfo();
        DrawableTextView mCoin = findViewById(R.id.coin);
        mCoin.setText(userBean.getCoin());
        // Only a value of 0 hides the first-charge entry; any other value shows it.
        if (userBean.getIs_first_recharge() == 0) {
            mFirstCharge.setVisibility(View.GONE);
        } else {
            mFirstCharge.setVisibility(View.VISIBLE);
        }
        mFirstCharge.setOnClickListener(this);
        findViewById(R.id.tv_charge).setOnClickListener(this);
        findViewById(R.id.game_center).setOnClickListener(this);
        greedyButton.setOnClickListener(this);
        eggButton.setOnClickListener(this);
        guessSizeButton.setOnClickListener(this);
        fruitButton.setOnClickListener(this);

        // 只显示列表中包含其 tag 的游戏
        if (enabledGames != null) {
            // Each game view needs a tag set in the layout, because getTag() is turned into a
            // string and matched exactly against the list; e.g. a list holding only the greedy tag
            // leaves just that one button visible.
            greedyButton.setVisibility(enabledGames.contains(greedyButton.getTag().toString()) ? View.VISIBLE : View.GONE);
            eggButton.setVisibility(enabledGames.contains(eggButton.getTag().toString()) ? View.VISIBLE : View.GONE);
            guessSizeButton.setVisibility(enabledGames.contains(guessSizeButton.getTag().toString()) ? View.VISIBLE : View.GONE);
            fruitButton.setVisibility(enabledGames.contains(fruitButton.getTag().toString()) ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The first-charge and recharge entries leave the panel open, unlike the game entries
        // below.
        if (id == R.id.iv_first_charge) {
            if (mContext instanceof LiveAudienceActivity) {
                ((LiveAudienceActivity) mContext).showFirstChargeDialog(4);
            }
        } else if (id == R.id.tv_charge) {
            RechargeNavigator.openRecharge(mContext);
        } else if (id == R.id.game_greedy) {
            // dismiss() runs before the host call, so the panel is closed before the game is
            // shown.
            dismiss();
            if (mContext instanceof LiveAudienceActivity) {
                ((LiveAudienceActivity) mContext).showCrazyGreedyGame(1);
            }
        } else if (id == R.id.game_egg) {
            dismiss();
            if (mContext instanceof LiveAudienceActivity) {
                ((LiveAudienceActivity) mContext).showGameEgg();
            }
        } else if (id == R.id.game_guess_size) {
            dismiss();
            if (mContext instanceof LiveAudienceActivity) {
                ((LiveAudienceActivity) mContext).showCrazyGreedyGame(3);
            }
        } else if (id == R.id.game_center) {
            dismiss();
            // Unlike the other game entries, this one opens its route without checking the host
            // type.
            RechargeNavigator.openRoute("/main/GameNewCenterActivity");
        } else if (id == R.id.game_fruit) {
            dismiss();
            if (mContext instanceof LiveAudienceActivity) {
                ((LiveAudienceActivity) mContext).showCrazyGreedyGame(4);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Fixed 327 dp height at full width, anchored to the bottom, whatever the screen size.
        params.height = DensityUtils2.dpToPx(327);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

}
