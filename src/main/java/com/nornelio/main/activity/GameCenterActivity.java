/*
 * Shows a grid of games together with gold and silver coin balances, and pull-to-refresh reloads
 * both. initData2 binds the views and calls refresh, which starts two independent requests: the
 * balance request stops the refresh spinner when it finishes, and the game-list request creates or
 * updates the adapter. Taps come back through onGameSilverClick. Type 1 items open a web page or
 * the egg game; all other items open a game page through a signed, RSA-encrypted launch URL. Every
 * path that handles a tap ends with adapter.resetClickDelay so the adapter will accept the next
 * tap.
 */
package com.nornelio.main.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.http.HttpClient;
import com.nornelio.common.http.java.JavaHttpCallback;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.utils.LogHelper;
import com.nornelio.common.utils.SignUtils;
import com.nornelio.common.utils.DialogUtils;
import com.nornelio.common.utils.RsaUtils;
import com.nornelio.main.R;
import com.nornelio.main.adapter.GameSilverAdapter;
import com.nornelio.main.bean.GameSilver;

import java.net.URLEncoder;
import java.util.List;
import java.util.TreeMap;

import api.AnchorApi;
import api.CoinApi;
import api.LiveApi;
/**
 * 游戏中心
 */
@Deprecated
public class GameCenterActivity extends AbsActivity implements GameSilverAdapter.GameSilverListener {

    /**
     * The spinner is cleared only in loadBalance's onFinish, so when the game list finishes does
     * not affect it.
     */
    private SwipeRefreshLayout swipeRefresh;
    private TextView coinText, silverText;
    private RecyclerView recyclerView;
    private GameSilverAdapter adapter;
    /**
     * True until the first onResume, which is skipped because refresh already asked for the
     * balance when the screen was set up.
     */
    private boolean firstResume = true;

    /**
     * Requests the game list, parses the "list" array of the first info element into GameSilver
     * items and passes them to showGames.
     */
    private void loadSilverGames() {
        AnchorApi.getGameList(1, 100, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // A null info reaches showGames as a null list, so the adapter is created with or
                // switched to null items.
                if (info == null) {
                    showGames(null);
                    return;
                }
                if (info.length > 0) {
                    // A null first element returns early and leaves the current grid as it is.
                    if (info[0] == null) {
                        return;
                    }
                    // A parse error is logged, and a missing "list" key does nothing, so in both
                    // cases the grid keeps its previous items.
                    try {
                        JSONObject jsonObject = JSON.parseObject(info[0]);
                        String list = jsonObject.getString("list");
                        if (list != null) {
                            List<GameSilver> games = JSON.parseArray(list, GameSilver.class);
                            showGames(games);
                        }
                    } catch (Exception e) {
                        LogHelper.logDebug("全部游戏:" + e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Fetches the gold ("coin") and silver ("silverCoin") balances and writes them into the two
     * text views.
     */
    private void loadBalance() {
        CoinApi.getCoinBalance(new JavaHttpCallback() {
            @Override
            public void onFinish() {
                // Runs whatever the outcome, and is the only place that ends the pull-to-refresh
                // animation.
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(String msg, String info) {
                // Both fields are blanked first, so a missing key or a parse error shows an empty
                // value instead of an old balance.
                coinText.setText("");
                silverText.setText("");
                if (info == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = JSON.parseObject(info);
                    String coin = jsonObject.getString("coin");
                    String silverCoin = jsonObject.getString("silverCoin");
                    if (coin != null) {
                        coinText.setText(coin);
                    }
                    if (silverCoin != null) {
                        silverText.setText(silverCoin);
                    }
                } catch (Exception e) {
                    LogHelper.logDebug("获取金银币余额异常:" + e.getMessage());
                }
            }
        });
    }

    /**
     * The two requests run in parallel and neither depends on the other.
     */
    private void refresh() {
        loadBalance();
        loadSilverGames();
    }

    /**
     * The adapter is created on the first result and the listener is registered once; later
     * results only replace the items.
     */
    private void showGames(List<GameSilver> games) {
        if (adapter == null) {
            adapter = new GameSilverAdapter(this, games);
            adapter.setOnGameSilverClickListener(this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setItems(games);
        }
    }

    @Override
    public void onGameSilverClick(GameSilver item) {
        if (item == null) {
            return;
        }
        if (item.getType() == 1) {
            if (item.getUrl() == null) {
                if (adapter != null) {
                    adapter.resetClickDelay();
                }
                return;
            }
            if (item.getUrl().startsWith("http")) {
                WebViewActivity.open(this, item.getUrl());
                if (adapter != null) {
                    adapter.resetClickDelay();
                }
            } else if ("yaya://egg".equals(item.getUrl())) {
                // A loading dialog is shown because showLoadingDialog returns true; on success,
                // the raw JSON string is passed unchanged to PlayEggGameFullActivity.
                LiveApi.getEggGameInfo(new HttpCallback() {
                    @Override
                    public Dialog createLoadingDialog() {
                        return DialogUtils.createLoadingDialogFull(activityContext, null, false);
                    }

                    @Override
                    public void onError() {
                        super.onError();
                        if (adapter != null) {
                            adapter.resetClickDelay();
                        }
                        ToastUtil.showResToast(R.string.network_error);
                    }

                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        // A non-zero code or an empty or null first element shows the server's
                        // message instead of opening the game.
                        if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                            // Parsing here only checks that the payload is a JSON object; a null
                            // result resets the click delay and stops.
                            if (JSON.parseObject(info[0]) == null) {
                                if (adapter != null) {
                                    adapter.resetClickDelay();
                                }
                                return;
                            }
                            PlayEggGameFullActivity.start(GameCenterActivity.this, info[0]);
                        } else {
                            ToastUtil.showToast(msg);
                        }
                        if (adapter != null) {
                            adapter.resetClickDelay();
                        }
                    }

                    @Override
                    public boolean showLoadingDialog() {
                        return true;
                    }
                });
            } else {
                // Other type 1 URLs open nothing, but the click delay is still reset.
                if (adapter != null) {
                    adapter.resetClickDelay();
                }
            }
        } else {
            // Builds the game launch URL. A TreeMap sorts the keys, so gameId, lang and uid are
            // signed in alphabetical order, and that signature is tied to the timestamp.
            try {
                String h5Url = HttpClient.getInstance().getGameUrl();
                TreeMap<String, String> data = new TreeMap<>();
                String language;
                String gameId = String.valueOf(item.getId());
                language = HttpClient.getInstance().getLanguage();
                String uid = CommonAppConfig.getInstance().getUserId();
                data.put("gameId", gameId);
                data.put("lang", language);
                data.put("uid", uid);
                String timeDifference = CommonAppConfig.getTimestamp();
                String sign = SignUtils.signFromMap(data, timeDifference);
                String token = CommonAppConfig.getInstance().getToken();
                // token, time and parameter signature are encrypted together with the public key
                String combination = token + "|" + timeDifference + "|" + sign;
                combination = RsaUtils.encryptByPublicKey(combination, CommonAppConfig.getPublicKey());
                // The encrypted text is URL-encoded so that any reserved characters stay inside
                // the single sign query value.
                String encodedSign = URLEncoder.encode(combination, "utf-8");
                WebViewActivity.openGame(this, h5Url + "/yayalive/api/gameApp/start?gameId=" + gameId + "&lang=" + language + "&token=" + token + "&uid=" + uid + "&sign=" + encodedSign, item.getId());
            } catch (Exception e) {
                // A failure in signing, encryption or encoding is only logged, so no page opens;
                // the click delay is still reset below.
                LogHelper.logDebug("银币游戏跳转异常:" + e.getMessage());
            }
            if (adapter != null) {
                adapter.resetClickDelay();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
        } else {
            loadBalance();
        }
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_game_center;
    }

    /**
     * Takes a View, which is the signature a layout's onClick attribute needs; the boolean passed
     * to openSilverRecharge is fixed at false.
     */
    public void rechargeSliverCoin(View view) {
        RechargeNavigator.openSilverRecharge(activityContext, false);
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        swipeRefresh = findViewById(R.id.game_swipe);
        swipeRefresh.setColorSchemeResources(R.color.global);
        swipeRefresh.setOnRefreshListener(() -> refresh());
        coinText = findViewById(R.id.tv_game_gold);
        silverText = findViewById(R.id.tv_game_silver);
        recyclerView = findViewById(R.id.rv_silver);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(activityContext, 3, RecyclerView.VERTICAL, false));
        refresh();
    }

}
