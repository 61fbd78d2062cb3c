/*
 * Shows a bottom dialog where the user picks a coin package and pays for it, and in payMode 0 also
 * shows how many coins are still needed for a price. Creating the view binds the widgets, then
 * starts a balance request and a pay-rules request in parallel. The balance reply derives
 * needPayAmount, and the rules reply fills coinList and calls updateRechargeText to preselect a
 * package. The recharge button calls createOrder, whose OrderCallback chain reaches back into this
 * dialog's loadingDialog, mContext, TAG and reportPayEvent, and finally calls checkPay to re-read
 * the balance. The setters must run before the view is created, because onActivityCreated reads
 * payMode and channelVersion directly.
 */
package com.nornelio.live.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.bean.PayItemBean;
import com.nornelio.common.bean.PayItemCoin;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.custom.DrawableTextView;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.http.HttpClient;
import com.nornelio.common.utils.BuriedPointUtils;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.DeviceIdUtils;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.DialogUtils;
import com.nornelio.live.R;
import com.nornelio.live.adapter.LiveBuyPayAdapter;
import com.nornelio.live.adapter.LivePriceAdapter;
import com.nornelio.live.bean.LivePayBean;

import app.live.im.ImMessageSender;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rules.PayRulesParser;
import api.LiveApi;
import event.CoinChangeEvent;

public class LiveBuyCoinDialog extends AbsDialogFragment {

    /**
     * Package-visible because OrderCallback and PayListener use it as the tag for their log lines.
     */
    final String TAG = LiveBuyCoinDialog.class.getSimpleName();

    private TextView balanceText;
    private TextView topTipText;
    private DrawableTextView needPriceText;
    private Group needPriceGroup;
    private RecyclerView priceRecyclerView;
    private RecyclerView methodRecyclerView;
    private Group methodGroup;
    private TextView rechargeButton;

    private List<PayItemCoin> coinList;
    private List<LivePayBean> payList;

    private LivePriceAdapter priceAdapter;
    private LiveBuyPayAdapter payAdapter;

    private PayResultListener payResultListener;
    /**
     * With 0, the needed-amount group is shown and drives the package preselection; any other
     * value hides the group and leaves the button on the first package. onDestroy hands this value
     * to payResultListener.
     */
    private int payMode;
    /**
     * At 15 or higher, the payment-method grid is built and shown; below that, payAdapter stays
     * null and the recharge button always orders the selected package.
     */
    private int channelVersion;

    /**
     * All four amounts are kept as decimal strings and parsed with BigDecimal when used.
     * priceValue and priceRate come from the setters, coinBalance from the server, and
     * needPayAmount is derived from the other three.
     */
    private String coinBalance;
    private String needPayAmount;
    private String priceValue;
    private String priceRate;

    /**
     * Package-visible so the order and notify callbacks can dismiss it. createOrder replaces it on
     * each order, while checkPay reuses it if it exists.
     */
    Dialog loadingDialog;

    /**
     * Fetches the coin balance, shows it, and in payMode 0 works out needPayAmount as priceValue ×
     * priceRate − balance. For example, priceValue "10", priceRate "100" and coin "250" give 1000
     * − 250 = 750. The result is not clamped, so it is zero or negative when the balance already
     * covers the price.
     */
    private void refreshCoinBalance() {
        LiveApi.getCoinBalance(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // A non-zero code or an empty info array leaves every field and view as it was,
                // with no toast.
                if (code == 0) {
                    if (info != null && info.length > 0 && info[0] != null) {
                        try {
                            Logger.logDebug("live_gift-->onResume更新金币数:"+info[0]);
                            JSONObject jsonObject = JSON.parseObject(info[0]);
                            if (jsonObject == null) {
                                JsonLog.logJson("LiveGiftGiftViewHolder getCoin JSON数据错误:信息为空");
                                return;
                            }
                            coinBalance = jsonObject.getString("coin");
                            balanceText.setText(String.format(StringResources.getString(R.string.live_buy_coin_balance), coinBalance));
                            if (payMode == 0) {
                                needPriceGroup.setVisibility(View.VISIBLE);
                                // The need is derived only when all three strings are present;
                                // otherwise needPayAmount keeps its previous value, or stays null
                                // on first load.
                                if (!TextUtils.isEmpty(coinBalance) && !TextUtils.isEmpty(priceValue) && !TextUtils.isEmpty(priceRate)){
                                    BigDecimal balance = new BigDecimal(coinBalance);
                                    BigDecimal request = new BigDecimal(priceValue).multiply(new BigDecimal(priceRate));
                                    BigDecimal needAmount = request.subtract(balance);
                                    // This callback reruns updateRechargeText, so the package
                                    // preselection uses this value whichever reply arrives first.
                                    needPayAmount = needAmount.toString();
                                    needPriceText.setText(needPayAmount);
                                    updateRechargeText();
                                }
                            } else {
                                needPriceGroup.setVisibility(View.GONE);
                            }

                            Logger.logDebug("coin--> 重新请求礼物并设置金币数，金币状态更改清除");
                        } catch (JSONException e) {
                            JsonLog.logJson("LiveGiftGiftViewHolder getCoin JSON数据转换失败:" + e.getMessage());
                        }
                    }
                }
            }
        });
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_buy_coin;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    /**
     * Views exist only from here on, so all lookups, lists and adapters are set up here before
     * either request is fired.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        balanceText = findViewById(R.id.dialog_live_buy_balance);
        needPriceText = findViewById(R.id.dialog_live_buy_need_price);
        needPriceGroup = findViewById(R.id.dialog_live_buy_need_group);
        priceRecyclerView = findViewById(R.id.dialog_live_buy_rv);
        methodRecyclerView = findViewById(R.id.dialog_live_buy_method_rv);
        methodGroup = findViewById(R.id.dialog_live_buy_method_group);
        rechargeButton = findViewById(R.id.dialog_live_recharge);
        topTipText = findViewById(R.id.tv_top_tip);

        // Both lists must exist before the requests start, because their callbacks append to them.
        // The adapters hold these same instances, so notifyDataSetChanged shows what was appended.
        coinList = new ArrayList<>();
        payList = new ArrayList<>();

        // Both grids use three columns.
        priceRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        methodRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

        priceAdapter = new LivePriceAdapter(mContext, coinList);
        priceRecyclerView.setAdapter(priceAdapter);
        // Tapping a package marks it selected and sets the button text to the live_charge string
        // filled with the item's money, followed directly by its unit with no separator.
        priceAdapter.setOnItemClickListener(new LivePriceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PayItemCoin item, int pos) {
                priceAdapter.setSelectedPosition(pos);
                rechargeButton.setText(MessageFormat.format("{0}{1}",
                        String.format(StringResources.getString(com.nornelio.common.R.string.live_charge), item.getMoney()),
                        item.getUnit()));
            }
        });
        if (payMode == 0) {
            needPriceGroup.setVisibility(View.VISIBLE);
        } else {
            needPriceGroup.setVisibility(View.GONE);
        }
        // This is the only place payAdapter is created, so it stays null below version 15; the
        // click handler and loadPayRules check for that.
        if (channelVersion >= 15) {
            payAdapter = new LiveBuyPayAdapter(mContext, payList);
            methodRecyclerView.setAdapter(payAdapter);
            methodGroup.setVisibility(View.VISIBLE);
        } else {
            methodGroup.setVisibility(View.GONE);
        }
        // Either branch reads the preference key "line" with an empty default, and the tip shows
        // that value right after the fixed top-up text.
        String strLanguage;
        String lineTime;
        if (!TextUtils.isEmpty(HttpClient.getInstance().getLanguage()) &&
                HttpClient.getInstance().getLanguage().contains("in")) {//印尼语
            strLanguage = "line";
            lineTime = PreferenceHelper.getInstance().getStringWithDefault(strLanguage, "");
        } else {
            strLanguage = "line";
            lineTime = PreferenceHelper.getInstance().getStringWithDefault(strLanguage, "");
        }
        topTipText.setText(MessageFormat.format("{0}{1}", mContext.getString(R.string.string_top_up_tip), lineTime));
        // Both requests run concurrently and their replies can arrive in either order.
        refreshCoinBalance();
        loadPayRules();

        // When the method grid is hidden, the click orders the selected package. When it is shown,
        // payType 1 opens the general recharge page and dismisses this dialog, while payType 0 or
        // no chosen method orders the selected package. createOrder itself returns when no package
        // is selected.
        rechargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (methodGroup.getVisibility() == View.GONE) {
                    if (priceAdapter != null) {
                        createOrder(priceAdapter.getSelectedItem());
                    }
                } else {
                    if (payAdapter != null && payAdapter.getSelectedPay() != null) {
                        if (payAdapter.getSelectedPay().payType == 1) {//其他支付方式
                            RechargeNavigator.openRechargePage(mContext);
                            dismiss();
                        } else {
                            if (priceAdapter != null) {
                                createOrder(priceAdapter.getSelectedItem());
                            }
                        }
                    } else {
                        if (priceAdapter != null) {
                            createOrder(priceAdapter.getSelectedItem());
                        }
                    }
                }
            }
        });
    }

    /**
     * The listener is told the payMode on every destroy, whether or not a purchase happened.
     * Pending requests under the three tags are then cancelled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != payResultListener) {
            payResultListener.onPayResult(payMode);
        }
        CommonHttpUtil.cancel("payRules");
        CommonHttpUtil.cancel("getOrder");
        CommonHttpUtil.cancel("getBalance");
    }

    /**
     * Full width, height sized to content, pinned to the bottom of the screen, with a
     * bottom-to-top animation.
     */
    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.windowAnimations = R.style.bottomToTopAnim;
        window.setAttributes(layoutParams);
    }

    /**
     * Called once, from onDestroy, with the payMode the dialog was configured with.
     */
    public interface PayResultListener {
        void onPayResult(int payMode);
    }

    /**
     * 充值规则
     */
    private void loadPayRules() {
        // Only the first PayItemBean's coins are used, and they are appended rather than replacing
        // the list, so a second call would list the packages twice. A non-zero code or empty info
        // shows msg as a toast, while a parsed but empty list is silent.
        CommonHttpUtil.getPayRules(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                    List<PayItemBean> list = PayRulesParser.parsePayItems(info[0]);
                    if (list != null && list.size() > 0) {
                        PayItemBean payItemBean = list.get(0);
                        if (payItemBean != null && payItemBean.getCoins() != null) {
                            coinList.addAll(payItemBean.getCoins());
                            priceAdapter.notifyDataSetChanged();
                            updateRechargeText();
                        }
                    }
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        });
        // The two payment methods are built locally and added right away, before the rules reply.
        // The entry at index 0 has payType 0 and is ordered through the in-app flow; the entry at
        // index 1 has payType 1 and opens the recharge page.
        if (channelVersion >= 15) {
            LivePayBean googlePay = new LivePayBean("Google Pay", 0);
            LivePayBean otherPay = new LivePayBean(StringResources.getString(com.nornelio.common.R.string.other_pay), 1);
            payList.add(googlePay);
            payList.add(otherPay);
            if (payAdapter != null) {
                payAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 获取订单
     */
    private void createOrder(PayItemCoin payItem) {
        if (payItem == null) {
            return;
        }
        loadingDialog = DialogUtils.createLoadingDialog(mContext);
        loadingDialog.show();
        CommonHttpUtil.cancel("getOrder");
        CommonHttpUtil.getOrder(String.valueOf(payItem.getChangeId()), payItem.getCoin(), payItem.getMoney(),
                "4", "android", "0", new OrderCallback(this, true, payItem));
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public void setChannelVersion(int channelVersion) {
        this.channelVersion = channelVersion;
    }

    /**
     * Must be a decimal string that BigDecimal can parse, because refreshCoinBalance and checkPay
     * multiply it by priceRate.
     */
    public void setPriceValue(String priceValue) {
        this.priceValue = priceValue;
    }

    public void setPriceRate(String priceRate) {
        this.priceRate = priceRate;
    }

    public void setPayResultListener(PayResultListener payResultListener) {
        this.payResultListener = payResultListener;
    }

    /**
     * Chooses which package to preselect; the last entry is treated as the largest. In payMode 0
     * with a known need: if the last package's coin is at most the need, the last one is selected.
     * Otherwise the first package whose coin is at least the need is selected. For example, coins
     * 100, 500 and 1000 with a need of 750 scan to index 2, and a need of 2000 selects the last
     * entry directly.
     */
    private void updateRechargeText() {
        if (coinList != null && coinList.size() > 0) {
            if (payMode == 0) {
                if (!TextUtils.isEmpty(needPayAmount) && (!TextUtils.isEmpty(coinList.get(coinList.size() - 1).getCoin()))) {
                    BigDecimal needAmount = new BigDecimal(needPayAmount);
                    BigDecimal maxAmount = new BigDecimal(coinList.get(coinList.size() - 1).getCoin());
                    // BigDecimal.compareTo returns only −1, 0 or 1, so this test means "maxAmount
                    // ≤ needAmount".
                    if (maxAmount.compareTo(needAmount) == -1 || maxAmount.compareTo(needAmount) == 0) {
                        if (priceAdapter != null) {
                            priceAdapter.setSelectedPosition(coinList.size() - 1);
                        }
                        rechargeButton.setText(MessageFormat.format("{0}{1}", String.format(StringResources.getString(com.nornelio.common.R.string.live_charge), coinList.get(coinList.size() - 1).getMoney()), coinList.get(coinList.size() - 1).getUnit()));
                    } else {
                        // Entries with an empty coin string are skipped rather than parsed.
                        for (int i = 0; i < coinList.size(); i++) {
                            if (!TextUtils.isEmpty(coinList.get(i).getCoin())) {
                                BigDecimal coinAmount = new BigDecimal(coinList.get(i).getCoin());
                                if (coinAmount.compareTo(needAmount) == 0 || coinAmount.compareTo(needAmount) == 1) {
                                    if (priceAdapter != null) {
                                        priceAdapter.setSelectedPosition(i);
                                    }
                                    rechargeButton.setText(MessageFormat.format("{0}{1}", String.format(StringResources.getString(com.nornelio.common.R.string.live_charge), coinList.get(i).getMoney()), coinList.get(i).getUnit()));
                                    return;
                                }
                            }
                        }
                        // Reached only when no non-empty entry reaches the need. This and the
                        // other fallbacks below change only the button text and never call
                        // setSelectedPosition.
                        rechargeButton.setText(MessageFormat.format("{0}{1}", String.format(StringResources.getString(com.nornelio.common.R.string.live_charge), coinList.get(0).getMoney()), coinList.get(0).getUnit()));
                    }
                } else {
                    rechargeButton.setText(MessageFormat.format("{0}{1}", String.format(StringResources.getString(com.nornelio.common.R.string.live_charge), coinList.get(0).getMoney()), coinList.get(0).getUnit()));
                }
            } else {
                rechargeButton.setText(MessageFormat.format("{0}{1}", String.format(StringResources.getString(com.nornelio.common.R.string.live_charge), coinList.get(0).getMoney()), coinList.get(0).getUnit()));
            }
        }
    }

    /**
     * Logs eventName to Firebase Analytics with the order id, device id and user id, and sends the
     * same event through BuriedPointUtils. The pay callbacks call it with "readyToPay" before a
     * purchase and "havePay" after a server notify reply.
     */
    final void reportPayEvent(String orderId, String eventName) {
        String fid = DeviceIdUtils.getDeviceId(mContext);
        Bundle bundle = new Bundle();
        bundle.putString("orderid", orderId);
        bundle.putString("fid", fid);
        bundle.putString("uid", CommonAppConfig.getInstance().getUserId());
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(mContext);
        analytics.logEvent(eventName, bundle);
        BuriedPointUtils.Companion.getInstance().sendOrderEvent(orderId , eventName,mContext);
    }


    /**
     * Re-reads the balance after a payment, reusing the loading dialog if there is one. onFinish
     * dismisses it only while this dialog is still shown. The balance is updated only when the new
     * coin value is strictly greater than coinBalance, so nothing changes if coinBalance is still
     * empty.
     */
    public void checkPay() {
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createLoadingDialog(mContext);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        CommonHttpUtil.getBalance(new HttpCallback() {

            @Override
            public void onFinish() {
                if (!isShow()) {
                    return;
                }
                if (loadingDialog != null) loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // The first-charge result is sent as true on every reply, before the code is
                // checked.
                ImMessageSender.sendFirstChargeResult(true);
                if (code == 0) {
                    if (info != null && info.length > 0 && info[0] != null) {
                        try {
                            JSONObject jsonObject = JSON.parseObject(info[0]);
                            if (jsonObject != null && jsonObject.containsKey("coin")) {
                                String coin = jsonObject.getString("coin");
                                if (!TextUtils.isEmpty(coin) && !TextUtils.isEmpty(coinBalance)) {
                                    // For example, with coinBalance "250" and a new coin of "850",
                                    // 850 > 250 gives true. Against a request of 1000, the 850 is
                                    // still short, so the need becomes 150, a toast shows and the
                                    // preselection is redone.
                                    boolean isMax = new BigDecimal(coin).compareTo(new BigDecimal(coinBalance)) == 1;
                                    if (isMax) {
                                        coinBalance = coin;
                                        ToastUtil.showToast(msg);
                                        UserBean u = CommonAppConfig.getInstance().getUserInfo();
                                        if (u != null) {
                                            u.setCoin(coin);
                                        }
                                        balanceText.setText(String.format(StringResources.getString(R.string.live_buy_coin_balance), coinBalance));
                                        if (payMode == 0) {
                                            needPriceGroup.setVisibility(View.VISIBLE);
                                            BigDecimal balance = new BigDecimal(coinBalance);
                                            BigDecimal request = new BigDecimal(priceValue).multiply(new BigDecimal(priceRate));
                                            // The need is recomputed from the new balance; the
                                            // toast and preselection happen only when the new
                                            // balance is still below the request.
                                            BigDecimal needAmount = request.subtract(balance);
                                            needPayAmount = needAmount.toString();
                                            needPriceText.setText(needPayAmount);
                                            if (balance.compareTo(request) == -1) {
                                                ToastUtil.showToast(mContext.getString(R.string.coin_need_to_pay));
                                                updateRechargeText();
                                            }
                                        }
                                        // 发送金币变化
                                        EventBus.getDefault().post(new CoinChangeEvent(coin, true, false));
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            JsonLog.logException("PayPresenter.checkPay:", e);
                        }
                    }
                }
            }
        });
    }
}
