/*
 * Shows the coin recharge list. loadData starts both a balance request and a pay-rules request,
 * and each response feeds refreshAdapter, which builds CoinGoldAdapter on first use and updates it
 * afterwards. The adapter reports user actions back through CoinActionListener: opening the
 * recharge wheel or first-charge dialog, recording the selected item, or handing a credit purchase
 * to MyCreditActivity through a sticky EventBus event. Balance values arrive from the balance
 * response, updateBalance and CoinChangeEvent, and all are written into the shared userCoinGold.
 * init registers with EventBus, so release must run to unregister and cancel the tagged requests.
 */
package com.nornelio.main.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.AppConstants;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.bean.PayItemBean;
import com.nornelio.common.bean.PayItemCoin;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.dialog.FirstChargeDialogFragment;
import com.nornelio.common.dialog.FirstRechargeRuleDialog;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.live.dialog.RechargeWheelDialogFragment;
import com.nornelio.main.R;
import com.nornelio.main.activity.MyCoinActivity;
import com.nornelio.main.adapter.CoinGoldAdapter;
import com.nornelio.main.bean.UserCoinGold;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.CoinChangeEvent;
import credit.CreditPayEvent;
import rules.PayRulesParser;

public class CoinGoldView extends RefreshListView implements CoinGoldAdapter.CoinActionListener {

    /**
     * Set by selectItem and forwarded as the firstCoin extra when opening MyCreditActivity.
     */
    private boolean firstCharge = false;
    private PayItemBean selectedItem;
    private CoinGoldAdapter adapter;
    private List<PayItemBean> payItems;
    /**
     * Single holder of balance and selected id shared with the adapter. Its fields are updated in
     * place, and the object itself is never replaced.
     */
    private final UserCoinGold userCoinGold = new UserCoinGold();
    /**
     * Created once in init and reused for every credit selection, so each post overwrites the same
     * event's fields.
     */
    private CreditPayEvent creditEvent;
    private FirstChargeDialogFragment firstChargeDialog;
    private RechargeWheelDialogFragment rechargeWheelDialog;

    public CoinGoldView(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_coin_gold;
    }


    @Override
    public void initView() {
        super.initView();
        creditEvent = new CreditPayEvent();
        EventBus.getDefault().register(this);
    }

    /**
     * Either response may arrive first. If the balance comes back before the pay rules, payItems
     * is still null and the adapter is built with an empty list, then filled by setData when the
     * rules arrive.
     */
    private void refreshAdapter(List<PayItemBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (adapter == null) {
            adapter = new CoinGoldAdapter(mContext, list);
            adapter.setUserCoinGold(userCoinGold);
            adapter.setListener(this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setData(userCoinGold, list);
        }
    }

    /**
     * Destroys any dialog still held, unregisters from EventBus to balance init, and cancels
     * in-flight requests tagged getBalance and payRules.
     */
    @Override
    public void release() {
        if (firstChargeDialog != null) {
            firstChargeDialog.onDestroy();
            firstChargeDialog = null;
        }

        if (rechargeWheelDialog != null) {
            rechargeWheelDialog.onDestroy();
            rechargeWheelDialog = null;
        }
        EventBus.getDefault().unregister(this);
        CommonHttpUtil.cancel("getBalance");
        CommonHttpUtil.cancel("payRules");
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public void onWheelClick() {
        // Only a MyCoinActivity host supplies the FragmentManager. In any other context the click
        // does nothing, and the dialog is kept so release can destroy it.
        if(mContext instanceof  MyCoinActivity) {
            FragmentManager fragmentManager =((MyCoinActivity) mContext).getSupportFragmentManager();
            rechargeWheelDialog = new RechargeWheelDialogFragment();
            rechargeWheelDialog.show(fragmentManager,"");
        }
    }

    @Override
    public void onFirstChargeClick() {
        if(mContext instanceof  MyCoinActivity) {
            FragmentManager fragmentManager =((MyCoinActivity) mContext).getSupportFragmentManager();
            firstChargeDialog = new FirstChargeDialogFragment();
            firstChargeDialog.setPage(3);
            // A payment error inserts the cancel text. A dismiss request clears the user's
            // first-recharge flag, redraws adapter row 0, and inserts the success text.
            firstChargeDialog.setCallback(new FirstChargeDialogFragment.OnDialogActionListener() {
                @Override
                public void onRuleClick() {
                    new FirstRechargeRuleDialog(mContext).show();
                }
                @Override
                public void onPayError() {
                 sendFirstChargeMessage(false);
                }

                @Override
                public void onDismissRequest() {
                    CommonAppConfig.getInstance().getUserInfo().setIs_first_recharge(0);
                    adapter.notifyItemChanged(0);//更新首充状态
                    sendFirstChargeMessage(true);
                }
            });
            firstChargeDialog.show(fragmentManager, "FirstChargeDialogFragment");
        }
    }

    @Override
    public void loadData() {
        loadBalance();
        CommonHttpUtil.getPayRules(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // info[0] must be a non-null pay-rule string. Otherwise the server message is
                // toasted and the current list is left as it is.
                if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                    payItems = PayRulesParser.parsePayItems(info[0]);
                    // Marks the first parsed item open, so the list starts with that item open.
                    if ((payItems != null) && (payItems.size() > 0) && (payItems.get(0) != null)) {
                        payItems.get(0).setOpen(true);
                    }
                    refreshAdapter(payItems);
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        });
    }

    /** A pull reloads the balance and the recharge plans. */
    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void selectItem(String id, boolean firstCoin) {
        userCoinGold.setId(id);
        this.firstCharge = firstCoin;
    }

    /**
     * Null or empty strings are ignored, keeping the previous balance. The adapter is updated only
     * if it already exists.
     */
    public void updateBalance(String balance) {
        if (!TextUtils.isEmpty(balance)) {
            userCoinGold.setBalance(balance);
            if (adapter != null) {
                adapter.setUserCoinGold(userCoinGold);
            }
        }
    }

    @Override
    public void onCreditSelected(List<PayItemCoin> coinList, PayItemBean selectedItem, int selectedType) {
        this.selectedItem = selectedItem;
        creditEvent.setPayType(selectedType);
        creditEvent.setName(selectedItem.getName());
        creditEvent.setPayItem(selectedItem);
        try {
            ARouter.getInstance()
                    .build("/main/MyCreditActivity")
                    .withBoolean("firstCoin", this.firstCharge)
                    .navigation();
            EventBus.getDefault().postSticky(creditEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void loadBalance() {
        // Cancels any earlier balance request first, so only the latest response updates the view.
        CommonHttpUtil.cancel("getBalance");
        CommonHttpUtil.getBalance(new HttpCallback() {

            @Override
            public void onFinish() {
                setRefreshing(false);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // On success the coin value is written to both userCoinGold and the global
                // UserBean. The list is then rebuilt with whatever payItems are loaded at that
                // moment.
                if (code == 0 && info.length > 0) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    String coin = obj.getString("coin");
                    userCoinGold.setBalance(coin);
                    UserBean user = CommonAppConfig.getInstance().getUserInfo();
                    if (user != null) {
                        user.setCoin(coin);
                    }
                    refreshAdapter(payItems);
                }
            }
        });
    }

    //支付成功/失败
    private void sendFirstChargeMessage(boolean success) {
        // Inserts a local incoming text message into the SYSTEM conversation, using
        // teamMsgKey as both target and sender and the current time as the sent time. Both
        // result callbacks are empty, so the outcome is not acted on.
        long messageTime = System.currentTimeMillis();
        Message.ReceivedStatus status = new Message.ReceivedStatus(0);
        TextMessage content = new TextMessage((success) ? mContext.getString(com.nornelio.live.R.string.first_charge_msg_success) : mContext.getString(com.nornelio.live.R.string.first_charge_msg_cancel));
        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.SYSTEM,
                AppConstants.teamMsgKey,
                AppConstants.teamMsgKey, status, content, messageTime, new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
    }

    /**
     * Runs only after a credit item was selected and pay items are loaded. It resets the adapter
     * and reloads the balance, and the balance response rebuilds the list.
     */
    public void refresh() {
        if (selectedItem != null && payItems != null) {
            if (adapter != null) {
                adapter.refreshIfSelected();
                loadBalance();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoinChangeEvent(CoinChangeEvent e) {
        if (e != null) {
            updateBalance(e.getCoin());
        }

    }
}
