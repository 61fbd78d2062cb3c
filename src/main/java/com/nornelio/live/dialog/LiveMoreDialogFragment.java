/*
 * Shows the live room's "more" menu as a bottom sheet. The host sets roomType, listener,
 * linkMicState, unreadCount and the room's games before the dialog is shown, and onActivityCreated
 * reads them to adjust icons, badges and which items appear. Clicks either dismiss and forward to
 * LiveMoreListener, or act directly on the host activity after an instanceof check. While alive it
 * is subscribed on EventBus, and MsgEvent updates the unread message badge. The isGame() hook,
 * which LiveMoreGameDialogFragment overrides to true, hides the game grid and some items.
 */
package com.nornelio.live.dialog;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.live.LiveRoomType;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveActivity;
import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.live.adapter.LiveGameAdapter;
import com.nornelio.live.bean.LiveGame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import event.MsgEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 更多
 */

public class LiveMoreDialogFragment extends AbsDialogFragment implements View.OnClickListener {

    /**
     * Only MULTI changes the layout; any other value, including null, takes the non-MULTI branch.
     */
    private LiveRoomType roomType;
    private LiveMoreListener listener;
    private TextView redPoint;
    private TextView cameraView;
    private ImageView taskRedPoint;
    private RecyclerView gameRecyclerView;
    private LiveGameAdapter gameAdapter;
    /**
     * Seeded through setUnreadCount before showing, then overwritten by each MsgEvent.
     */
    private int unreadCount;
    /**
     * 2 swaps the phone item to the cancel icon and text, and 3 swaps the icon and makes phone
     * taps do nothing. Other values leave the layout defaults.
     */
    private int linkMicState;
    /**
     * Listed in a five-column grid when non-empty outside game mode; onGameItemClick reads entries
     * by the tapped position.
     */
    private List<LiveGame> games = new ArrayList<>();

    public void setListener(LiveMoreListener listener) {
        this.listener = listener;
    }

    public void setRoomType(LiveRoomType roomType) {
        this.roomType = roomType;
    }

    public void setLinkMicState(int linkMicState) {
        this.linkMicState = linkMicState;
    }

    public void setUnreadCount(int n) {
        this.unreadCount = n;
    }

    /**
     * Offers the room's games (the tags of its game list) in the grid, as the grid's taps read
     * them: tag "0" the egg game and "1" the greedy game, each with its icon.
     */
    public void setGames(List<String> gameTags) {
        games.clear();
        for (String tag : gameTags) {
            if ("0".equals(tag) || "1".equals(tag)) {
                LiveGame game = new LiveGame();
                game.setType(Integer.parseInt(tag));
                game.setImageRes(Collections.singletonList("0".equals(tag)
                        ? R.mipmap.ic_game_center_egg : R.mipmap.ic_game_center_greedy));
                games.add(game);
            }
        }
    }

    /**
     * Uses redPoint, so it must not run before onActivityCreated binds it. For example, 150 shows
     * "99+" on the large background, 7 shows "7" on the normal one, and 0 or less hides the badge.
     */
    public void updateRedPoint() {
        if (unreadCount > 0) {
            redPoint.setVisibility(View.VISIBLE);
            if (unreadCount > 99) {
                redPoint.setText("99+");
                redPoint.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rc_unread_count_bg_large));
            } else {
                redPoint.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rc_unread_count_bg_normal));
                redPoint.setText(String.valueOf(unreadCount));
            }
        } else {
            redPoint.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_more;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onMsgEvent only runs while the view
        // exists.
        EventBus.getDefault().register(this);
        redPoint = (TextView) findViewById(R.id.red_point);
        gameRecyclerView = findViewById(R.id.live_more_game_rv);
        cameraView = findViewById(R.id.tv_camera);
        findViewById(R.id.tv_msg).setOnClickListener(this);
        taskRedPoint = findViewById(R.id.iv_task_red_point);
        findViewById(R.id.tv_task).setOnClickListener(this);
        findViewById(R.id.tv_kingdom).setOnClickListener(this);
        findViewById(R.id.tv_guard).setOnClickListener(this);
        findViewById(R.id.tv_phone).setOnClickListener(this);
        findViewById(R.id.tv_share).setOnClickListener(this);
        findViewById(R.id.iv_phone).setOnClickListener(this);
        findViewById(R.id.tv_little).setOnClickListener(this);
        if (linkMicState == 2) {
            ImageView phone = findViewById(R.id.iv_phone);
            phone.setImageResource(R.drawable.icon_live_link_phone_cancel);
            TextView phoneTv = findViewById(R.id.tv_phone);
            phoneTv.setText(R.string.cancel);
        } else if (linkMicState == 3) {
            ImageView phone = findViewById(R.id.iv_phone);
            phone.setImageResource(R.mipmap.icon_live_link_phone_able);
        }
        findViewById(R.id.tv_noble).setOnClickListener(this);
        findViewById(R.id.tv_red_pack).setOnClickListener(this);
        findViewById(R.id.tv_animation_setting).setOnClickListener(this);
        // The task dot shows only when user info exists and todaySignTask is 0; missing user info
        // hides it.
        if (CommonAppConfig.getInstance().getUserInfo() != null&& CommonAppConfig.getInstance().getUserInfo().getTodaySignTask() == 0) {
            taskRedPoint.setVisibility(View.VISIBLE);
        } else {
            taskRedPoint.setVisibility(View.GONE);
        }
        updateRedPoint();
        // Game mode hides the game grid and the mini-mode and red-pack items, whatever games
        // holds.
        if (isGame()) {
            gameRecyclerView.setVisibility(View.GONE);
            findViewById(R.id.tv_little).setVisibility(View.GONE);
            findViewById(R.id.tv_red_pack).setVisibility(View.GONE);
        } else if (games != null && games.size() > 0) {
            findViewById(R.id.live_more_game_title).setVisibility(View.VISIBLE);
            gameRecyclerView.setVisibility(View.VISIBLE);
            gameRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
            gameAdapter = new LiveGameAdapter();
            gameRecyclerView.setAdapter(gameAdapter);
            gameAdapter.setNewData(games);
            gameAdapter.setOnItemClickListener((adapter, view, position) -> onGameItemClick(adapter, view, position));
        } else {
            findViewById(R.id.live_more_game_title).setVisibility(View.GONE);
            gameRecyclerView.setVisibility(View.GONE);
        }

        // In MULTI the call row is hidden and the bottom row uses weight 4; otherwise the camera
        // item is hidden and weight 5 is used.
        if (roomType == LiveRoomType.MULTI) {
            findViewById(R.id.ll_call).setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.live_more_fun_bottom_ll)).setWeightSum(4f);
            Drawable img;
            // This cast has no instanceof check, so in MULTI the host must be a
            // LiveAudienceActivity or a ClassCastException is thrown.
            if (((LiveAudienceActivity) mContext).isMicOn()) {
                img = mContext.getResources().getDrawable(R.mipmap.icon_camera_on);
            } else {
                img = mContext.getResources().getDrawable(R.mipmap.icon_camera_off);
            }
            // setCompoundDrawables draws with the drawable's current bounds, so they are set from
            // its minimum size first.
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            cameraView.setCompoundDrawables(null, img, null, null);

        } else {
            cameraView.setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.live_more_fun_bottom_ll)).setWeightSum(5f);
        }

        // Attached in every room type, but onClick acts on the camera only for MULTI.
        cameraView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Most branches dismiss before acting, so the host handles the action with the menu
        // already closing.
        int id = view.getId();
        if (id == R.id.tv_msg) {
            dismiss();
            if (listener != null) {
                listener.onMessageClick();
            }
        } else if (id == R.id.tv_task) {
            dismiss();
            if (listener != null) {
                listener.onTaskClick();
            }
        } else if (id == R.id.tv_phone || id == R.id.iv_phone) {//连麦
            // State 3 turns the tap into a no-op and leaves the menu open.
            if (linkMicState != 3) {
                dismiss();
                if (listener != null) {
                    listener.onPhoneClick();
                }
            }
        } else if (id == R.id.tv_share) {//分享
            dismiss();
            if (listener != null) {
                listener.onShareClick();
            }
        } else if (id == R.id.tv_little) {
            // Test builds only toast; otherwise mini mode is toggled, and only when the host is a
            // LiveActivity.
            if (CommonAppConfig.testBuild) {
                ToastUtil.showToast(getString(R.string.guest_mini_tips));
            } else {
                if (mContext instanceof LiveActivity) {
                    dismiss();
                    ((LiveActivity) mContext).toggleLiveMode();
                }
            }
        } else if (id == R.id.tv_kingdom) {
            dismiss();
            RechargeNavigator.forwardKingdom();
        } else if (id == R.id.tv_guard) {
            dismiss();
            if (mContext instanceof LiveAudienceActivity) {
                ((LiveAudienceActivity) mContext).setTurntableState(0);
            }
        } else if (id == R.id.tv_noble) {
            // This branch is the only action that leaves the menu open.
            RechargeNavigator.forwardNoble(mContext, "", "");

        } else if (id == R.id.tv_animation_setting) {
            dismiss();
            if (listener != null) {
                listener.onAnimationSettingClick();
            }

        } else if (id == R.id.tv_red_pack) {
            dismiss();
            if (mContext instanceof LiveActivity) {
                ((LiveActivity) mContext).showRedSendDialog();
            }
        } else if (id == R.id.tv_camera) {
            // Only in MULTI: test builds dismiss and send a user request through a LiveActivity
            // host, and other builds show a toast.
            if (roomType == LiveRoomType.MULTI) {
                if (CommonAppConfig.testBuild) {
                    dismiss();
                    if (mContext instanceof LiveActivity) {
                        ((LiveActivity) mContext).sendUserRequest();
                    }
                } else {
                    ToastUtil.showResToast(R.string.mic_not_us_guest);
                }
            }
        }
    }

    /**
     * False here; LiveMoreGameDialogFragment overrides it for game rooms.
     */
    protected boolean isGame() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so updateRedPoint can touch the badge view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent event) {
        unreadCount = event.getCount();
        updateRedPoint();
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    /**
     * The menu is dismissed first. Type 0 shows the egg game, type 1 calls
     * showCrazyGreedyGame(1), and any other type opens its URL if one is set; each acts only for a
     * LiveAudienceActivity host.
     */
    private void onGameItemClick(BaseQuickAdapter adapter, View view, int position) {
        dismiss();
        if (games.get(position).getType() == 0) {
            if (mContext instanceof LiveAudienceActivity) {
                ((LiveAudienceActivity) mContext).showGameEgg();
            }
        } else if (games.get(position).getType() == 1) {
            if (mContext instanceof LiveAudienceActivity) {
                ((LiveAudienceActivity) mContext).showCrazyGreedyGame(1);
            }
        } else if (!TextUtils.isEmpty(games.get(position).getUrl())) {
            if (mContext instanceof LiveAudienceActivity) {
                ((LiveAudienceActivity) mContext).openGameUrl(games.get(position).getUrl());
            }
        }
    }

    /**
     * Each callback runs after the menu has dismissed itself.
     */
    public interface LiveMoreListener {
        void onMessageClick();

        void onShareClick();

        void onPhoneClick();

        void onAnimationSettingClick();

        void onTaskClick();
    }


}
