/*
 * Shows the signed-in user's name, coins and avatar above a three-column grid of LiveBean entries;
 * tapping an entry opens LiveAudienceActivity for it. afterInit binds the views, finishes the
 * screen if there is no user, attaches an adapter to the shared games list, then requests the list
 * and refills that same list in place before notifying the adapter. onResume re-reads the name and
 * coins from the cached user each time. onDestroy calls AnchorApi.cancel with "getSilverGame".
 */
package com.nornelio.main.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.custom.ItemDecoration;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.LogHelper;
import com.nornelio.common.utils.ResourceUtils;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.main.R;
import com.nornelio.main.adapter.GameCenterAdapter;

import java.util.ArrayList;
import java.util.List;

import api.AnchorApi;

@Route(path = "/main/GameNewCenterActivity")
public class GameNewCenterActivity extends AbsActivity {
    private FrameAvatar avatarView;
    private TextView nameText;
    private TextView coinText;
    private RecyclerView recyclerView;
    private GameCenterAdapter adapter;

    /**
     * The adapter holds this same list instance, so it is changed only with clear and addAll;
     * reassigning it would leave the adapter showing the old list.
     */
    private List<LiveBean> games;

    private void onRechargeClick(View v) {
        RechargeNavigator.openRecharge(activityContext);
    }

    private void onLiveClick(LiveBean bean) {
        // Opens the audience screen for the tapped entry; all the other arguments are fixed.
        LiveAudienceActivity.launch(activityContext, bean, 0, 0, "", 0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AnchorApi.cancel("getSilverGame");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the update when the views are not bound yet. The coin text is refreshed here
        // because it can change while other screens are open.
        if (coinText != null) {
            UserBean user = CommonAppConfig.getInstance().getUserInfo();
            if (user != null) {
                nameText.setText(user.getUserNiceName() == null ? "" : user.getUserNiceName());
                coinText.setText(user.getCoin());
            }
        }
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_game_new;
    }

    @Override
    protected void afterInit() {
        setTitleText(ResourceUtils.getString(R.string.game_center));
        recyclerView = findViewById(R.id.recycler_view);
        avatarView = findViewById(R.id.avatar);
        nameText = findViewById(R.id.tv_name);
        coinText = findViewById(R.id.tv_coin);
        UserBean user = CommonAppConfig.getInstance().getUserInfo();
        // With no user the screen closes before the adapter, the request and the click listeners
        // are set up.
        if (user == null) {
            finish();
            return;
        }
        games = new ArrayList<>();
        nameText.setText(user.getUserNiceName() == null ? "" : user.getUserNiceName());
        coinText.setText(user.getCoin());
        // Uses the thumbnail when there is one and falls back to the full avatar.
        avatarView.setAvatar(user.getAvatarThumb() == null ? user.getAvatar() : user.getAvatarThumb());
        recyclerView.setLayoutManager(new GridLayoutManager(activityContext, 3, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new ItemDecoration(activityContext, 0, 10.0F, 10.0F));
        adapter = new GameCenterAdapter(activityContext, games);
        recyclerView.setAdapter(adapter);
        // The adapter is attached before the request, so the callback only has to fill the list
        // and notify it.
        AnchorApi.getGameCenterList(new HttpCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onSuccess(int code, String msg, String[] info) {
                // A non-zero code, empty info or a missing "game_list" key leaves the grid empty;
                // parse errors are logged.
                if (code == 0 && info != null) {
                    if (info.length > 0 && info[0] != null) {
                        try {
                            JSONObject json = JSON.parseObject(info[0]);
                            String list = json.getString("game_list");
                            if (list != null) {
                                // This local list shadows the field, which is why the field is
                                // reached through GameNewCenterActivity.this.
                                List<LiveBean> games = JSON.parseArray(list, LiveBean.class);
                                GameNewCenterActivity.this.games.clear();
                                GameNewCenterActivity.this.games.addAll(games);
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            LogHelper.logDebug("全部游戏:" + e.getMessage());
                        }
                    }
                }
            }
        });
        findViewById(R.id.tv_recharge).setOnClickListener(v -> onRechargeClick(v));
        adapter.setOnGameClickListener(bean -> onLiveClick(bean));
    }
}
