/*
 * Shows a pull-to-refresh list where the user spends coin to buy silver, together with the current
 * silver balance. A refresh sends two independent requests. The balance reply updates the shared
 * coinSilver object and silverBalance, and both are pushed into the adapter. The item reply is
 * wrapped in a single PaySilver container and appended to the adapter. When an item is tapped, the
 * adapter calls onExchangeClick, which compares the cached user coin with the item's cost and then
 * opens either a confirm dialog that leads to exchangeSilver or a recharge prompt. A successful
 * exchange writes the new coin and silver values back into the user cache, the host activity, the
 * adapter and an EventBus event.
 */
package com.nornelio.main.views;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.http.java.JavaHttpCallback;
import com.nornelio.common.utils.DialogUtils;
import com.nornelio.common.utils.Logger;
import com.nornelio.main.R;
import com.nornelio.main.activity.MyCoinActivity;
import com.nornelio.main.adapter.CoinSilverAdapter;
import com.nornelio.main.bean.PaySilverItem;
import com.nornelio.main.bean.UserCoinSilver;

import api.CoinApi;
import game.bean.RefreshBalanceRubyToGame;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Silver coin exchange list: shows the silver balance and the exchange items.
 */
public class CoinSilverExchangeView extends RefreshListView implements CoinSilverAdapter.ExchangeListener {
    /**
     * Created in initView and null before it, so every network callback checks it before use.
     */
    private CoinSilverAdapter adapter;
    /**
     * One instance shared with the adapter for the life of the view. The selected id and the
     * balance text are changed in place, then handed back through setCoinSilver.
     */
    private final UserCoinSilver coinSilver = new UserCoinSilver();
    /**
     * Starts at -1 until the first balance reply. An empty silverCoin sets it to 0, and a value
     * that cannot be parsed as an int leaves the previous value.
     */
    private int silverBalance = -1;

    public CoinSilverExchangeView(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_coin_silver;
    }

    @Override
    public void initView() {
        // Must run first: the parent binds recyclerView here, and setAdapter below needs it.
        super.initView();
        // Starts empty; rows only arrive later through setItems in onRefresh.
        adapter = new CoinSilverAdapter(mContext, new ArrayList<>());
        adapter.setExchangeListener(this);
        adapter.setCoinSilver(coinSilver);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void release() {
        // Cancels any pending requests of these endpoints; nothing in this class reads a result
        // from these calls.
        CoinApi.cancel("getSilverCoin");
        CoinApi.cancel("getSilverList");
        CoinApi.cancel("getSilverExchange");
    }

    @Override
    public void onRefresh() {
        // Reloads the balance and the exchange item list
        loadBalance();
        // Runs alongside loadBalance. Only the balance callback's onFinish stops the spinner, so
        // this list can arrive after the spinner is already gone.
        CoinApi.fetchSilverList(new com.nornelio.common.http.java.JavaHttpCallback() {
            @Override
            public void onSuccess(String tag, String responseInfo) {
                try {
                    List<PaySilverItem> items = JSON.parseArray(responseInfo, PaySilverItem.class);
                    // A null parse result becomes an empty list, so the adapter still receives a
                    // container.
                    if (items == null) {
                        items = new java.util.ArrayList<>();
                    }
                    // All items go into one PaySilver container, so the adapter always gets a list
                    // of size one per reply.
                    java.util.List<com.nornelio.main.bean.PaySilver> data = new java.util.ArrayList<>();
                    com.nornelio.main.bean.PaySilver container = new com.nornelio.main.bean.PaySilver();
                    container.setItems(items);
                    data.add(container);
                    if (adapter != null) {
                        adapter.setItems(data);
                    }
                } catch (Exception e) {
                    // Parse failures are only logged, and the adapter keeps its current rows.
                    com.nornelio.common.utils.Logger.logDebug("\u94f6\u5e01\u5151\u6362\u5217\u8868\u8bf7\u6c42\u5f02\u5e38:" + e.getMessage());
                }
            }
        });
    }

    @Override
    public void selectItem(String id, boolean needScroll) {
        // Stores the id in the shared object and re-sets it so the adapter sees the new selection.
        coinSilver.setId(id);
        if (adapter != null) {
            adapter.setCoinSilver(coinSilver);
        }
    }

    public void refreshList(String value) {
        if (adapter != null) {
            // Redraws every row through notifyDataSetChanged.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads the coin and silver balance and updates the list.
     */
    public void loadBalance() {
        CoinApi.fetchBalance(new JavaHttpCallback() {
            @Override
            public void onFinish() {
                // The only place in this view that clears the pull-to-refresh spinner.
                setRefreshing(false);
            }

            @Override
            public void onSuccess(String tag, String responseInfo) {
                try {
                    JSONObject jsonObject = JSON.parseObject(responseInfo);
                    // Both fields are read as strings; a missing key gives null.
                    String coin = jsonObject.getString("coin");
                    String silverCoin = jsonObject.getString("silverCoin");
                    // The host activity's header is refreshed with coin even when coin is null.
                    if (mContext instanceof MyCoinActivity) {
                        ((MyCoinActivity) mContext).refreshBalance(coin);
                    }
                    UserBean userBean = CommonAppConfig.getInstance().getUserInfo();
                    // The cached coin is only overwritten when the server sent one;
                    // onExchangeClick later compares against this cached value.
                    if (coin != null && userBean != null) {
                        userBean.setCoin(coin);
                    }
                    // Missing or empty silver shows empty text and counts as 0. For "250", the
                    // text becomes "250" and silverBalance becomes 250. For "12.5", the text still
                    // shows "12.5", but the parse fails and silverBalance keeps its old value,
                    // which is -1 on a first load.
                    if (TextUtils.isEmpty(silverCoin)) {
                        coinSilver.setBalance("");
                        silverBalance = 0;
                    } else {
                        coinSilver.setBalance(silverCoin);
                        try {
                            silverBalance = Integer.parseInt(silverCoin);
                        } catch (Exception e) {
                            Logger.logDebug("\u94f6\u5e01\u4f59\u989d:" + e.getMessage());
                        }
                    }
                    if (adapter != null) {
                        // Pushes both the numeric balance and the shared object so the adapter has
                        // the text and the number.
                        adapter.setSilverBalance(silverBalance);
                        adapter.setCoinSilver(coinSilver);
                    }
                } catch (Exception e) {
                    Logger.logDebug("\u8bf7\u6c42\u94f6\u5e01\u4f59\u989d\u5f02\u5e38:" + e.getMessage());
                }
            }
        });
    }

    /**
     * Shows the exchange dialog when the coin balance is enough, otherwise the recharge prompt.
     */
    @Override
    public void onExchangeClick(PaySilverItem item) {
        // No item means nothing to exchange.
        if (item == null) {
            return;
        }
        try {
            // The cost comes from the item as a long; the coin owned is parsed from the cached
            // user string. For example, with a cached "100", an item costing 80 opens the confirm
            // dialog, and one costing 120 opens the recharge prompt. A non-numeric cached coin
            // throws, is logged, and no dialog appears.
            long needCoin = item.getCoin();
            UserBean userBean = CommonAppConfig.getInstance().getUserInfo();
            // Without a cached user or coin value, the click is ignored silently.
            if (userBean == null || userBean.getCoin() == null) {
                return;
            }
            int haveCoin = Integer.parseInt(userBean.getCoin());
            if (haveCoin >= needCoin) {
                // Confirming passes the dialog on so exchangeSilver can dismiss it before it sends
                // the request.
                DialogUtils.showConfirmDialog(mContext, R.layout.dialog_silver_exchange,
                        dialog -> exchangeSilver(item, userBean, dialog));
            } else {
                DialogUtils.showConfirmMessageDialog(mContext, mContext.getString(com.nornelio.live.R.string.coin_need_to_pay),
                        new DialogUtils.OnConfirmListener() {
                            @Override
                            public void onConfirmClick(Dialog dialog, String content) {
                                // Only a MyCoinActivity host is switched to its balance page;
                                // other hosts simply close the prompt.
                                if (mContext instanceof MyCoinActivity) {
                                    ((MyCoinActivity) mContext).resetToBalancePage();
                                }
                            }
                        });
            }
        } catch (Exception e) {
            Logger.logDebug("\u94f6\u5e01\u5151\u6362\u9519\u8bef:" + e.getMessage());
        }
    }

    /**
     * Empty body that satisfies the View.OnClickListener declared by RefreshListView.
     */
    @Override
    public void onClick(View view) {

    }

    private void exchangeSilver(PaySilverItem item, UserBean userBean, Dialog dialog) {
        // The confirm dialog is closed before the request so that only the loading dialog stays
        // visible.
        dialog.dismiss();
        CoinApi.exchangeCoin(item.getId(), new com.nornelio.common.http.java.JavaHttpCallback() {

            @Override
            public Dialog createLoadingDialog() {
                // Builds the loading dialog this request shows while it is running.
                return DialogUtils.createLoadingDialogFull(mContext, null, false);
            }

            @Override
            public void onSuccess(String tag, String responseInfo) {
                try {
                    JSONObject obj = JSON.parseObject(responseInfo);
                    // Either field may be absent; each is handled on its own below.
                    String coinBalance = obj.getString("coin");
                    String silverCoin = obj.getString("silverCoin");
                    if (mContext instanceof MyCoinActivity) {
                        ((MyCoinActivity) mContext).refreshBalance(coinBalance);
                    }
                    // Set only when the reply carried a value, so an empty reply does not re-push
                    // unchanged state to the adapter.
                    boolean updateAdapter = false;
                    if (coinBalance != null) {
                        updateAdapter = true;
                        userBean.setCoin(coinBalance);
                    }
                    // Without silverCoin, the balance is reloaded in full; loadBalance updates the
                    // adapter itself.
                    if (silverCoin == null) {
                        loadBalance();
                    } else {
                        updateAdapter = true;
                        coinSilver.setBalance(silverCoin);
                        // The same string is parsed as an int for the adapter and as a long for
                        // the event, then stored as the user level. If Integer.parseInt throws,
                        // for example on "3000000000", no event is posted, the level is not
                        // updated, and silverBalance keeps its old value, while the balance text
                        // is already set.
                        try {
                            silverBalance = Integer.parseInt(silverCoin);
                            EventBus.getDefault().post(new RefreshBalanceRubyToGame(Long.parseLong(silverCoin)));
                            CommonAppConfig.getInstance().setUserLevel(silverBalance);
                        } catch (Exception e) {
                            Logger.logDebug("\u94f6\u5e01\u4f59\u989d:" + e.getMessage());
                        }
                    }
                    if (adapter != null && updateAdapter) {
                        adapter.setSilverBalance(silverBalance);
                        adapter.setCoinSilver(coinSilver);
                    }
                } catch (Exception exc) {
                    Logger.logDebug("\u94f6\u5e01\u5151\u6362\u9519\u8bef:" + exc.getMessage());
                }
            }

            @Override
            public boolean showLoadingDialog() {
                // Together with createLoadingDialog, asks the callback to show a loading dialog
                // during the exchange request.
                return true;
            }
        });
    }
}
