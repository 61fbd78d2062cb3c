/*
 * Shows a grid of coin packages and starts a top-up order for the chosen one. A sticky CreditPayEvent
 * fills in the title, the pay config and the coin list once afterInit registers with EventBus.
 * Grid taps set selectedCoin, and the pay-now button sends an order request whose reply goes to
 * OrderRequestCallback. That callback leads on to PayListener and the notify callbacks, which
 * reach back into this activity through its package-private loadingDialog, selectedCoin,
 * payManager and reportPayEvent.
 */
package com.nornelio.main.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.DefaultConstants;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.common.bean.PayItemBean;
import com.nornelio.common.bean.PayItemCoin;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.utils.BuriedPointUtils;
import com.nornelio.common.utils.DeviceIdUtils;
import com.nornelio.common.utils.DialogUtils;
import com.nornelio.main.R;
import com.nornelio.main.adapter.CoinAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import picker.OnItemClickListener;

import app.pay.PayListener;
import app.pay.PayPresenter;

import credit.CreditPayEvent;

@Route(path = "/main/MyCreditActivity")
public class MyCreditActivity extends AbsActivity implements OnItemClickListener<PayItemCoin>, View.OnClickListener {
    private RecyclerView recyclerView;
    private CoinAdapter coinAdapter;

    private String coinType;

    PayItemCoin selectedCoin; // 充值选中
    PayPresenter payManager; //支付管理类
    /**
     * loadingDialog, like selectedCoin and payManager above, is package-private because the
     * callback classes read it; requestOrder shows a new one and the callbacks dismiss it.
     */
    Dialog loadingDialog;
    private PayItemBean payConfig;

    /**
     * Logs name (readyToPay or havePay from the callbacks) to Firebase Analytics with the order
     * id, user id and device id, and sends the same order event through BuriedPointUtils.
     */
    final void reportPayEvent(String orderId, String name) {

        String deviceId = DeviceIdUtils.getDeviceId(activityContext);
        Bundle bundle = new Bundle();
        bundle.putString("orderid", orderId);
        bundle.putString("uid", CommonAppConfig.getInstance().getUserId());
        bundle.putString("fid", deviceId);
        FirebaseAnalytics.getInstance(activityContext).logEvent(name, bundle);
        BuriedPointUtils.Companion.getInstance().sendOrderEvent(orderId,name,activityContext);
    }

    private void onPayNowClick(View view) {
        if (selectedCoin != null) {
            requestOrder(selectedCoin);
        }
    }

    /**
     * The coin argument supplies the amounts, but selectedCoin must still be non-null, and nothing
     * is shown or sent when isStatusBarAllowed() is false.
     */
    private void requestOrder(PayItemCoin coin) {
        if (!isStatusBarAllowed()) {
            return;
        }
        if (selectedCoin == null) {
            return;
        }
        loadingDialog = DialogUtils.createLoadingDialog(this);
        loadingDialog.show();

        // "4" is the Google in-app payment type
        String payTypeA = "4";
        String channel = "android";
        String is_state = "0";

        // Type 1 and type 2 configs replace the defaults with their own pay type, the config's
        // channel id and is_state. For example, type 2 with channel id 12 gives "7", "12", "0", so
        // isAndroidPay is false and the reply is handled as a web payment.
        if (payConfig != null && payConfig.getType() == 1){
            payTypeA = "5";
            channel = String.valueOf(payConfig.getChannelId());
            is_state = "1";
        }
        if (payConfig != null && payConfig.getType() == 2){
            payTypeA = "7";
            channel = String.valueOf(payConfig.getChannelId());
            is_state = "0";
        }


        boolean isAndroidPay = payTypeA.equals("4");
        CommonHttpUtil.cancel("getOrder");

        CommonHttpUtil.getOrder(String.valueOf(coin.getChangeId()),
                coin.getCoin(),
                coin.getMoney(),
                payTypeA,
                channel,
                is_state,
                new OrderRequestCallback(this, isAndroidPay, coin));
    }



    /**
     * Taps are ignored while payManager is null, that is before afterInit or after onDestroy.
     */
    @Override
    public void onItemClick(PayItemCoin bean, int position) {
        if(payManager == null){
            return;
        }
        selectedCoin = bean;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.btn_tip){
            WebViewActivity.open(activityContext,"https://cdn.example/agreements/recharge_agreement.html");

        }

    }


    /**
     * Because it is sticky, an event posted before this activity existed is delivered when
     * afterInit calls register; removing it keeps it from reaching later registrations.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onCreditEvent(CreditPayEvent event) {
        if(event==null){
            return;
        }
        EventBus.getDefault().removeStickyEvent(event);
        String title = event.getName();
        setTitleText(TextUtils.isEmpty(title)?"":title);
        payConfig = event.getPayItem();
        List<PayItemCoin> coins = event.getPayItem().getCoins();
        if (coins != null && !coins.isEmpty()) {
            int position = event.getPayType(); //当前位置

            // The adapter is created only once. Later events reuse it and only replace the coins,
            // so the initial selected position and silver mode come from the first event.
            if (coinAdapter == null) {
                coinAdapter = new CoinAdapter(activityContext, coinType);
                coinAdapter.setItemListener(this);
                coinAdapter.setSilverMode(event.getPayItem().isAuto());
                coinAdapter.setSelectedPosition(position);
                coinAdapter.setHeadView(findViewById(R.id.top));
                recyclerView.setAdapter(coinAdapter);
                Log.d("MyCreditActivity","当前选中:"+position);

            }

            // Only the coin at position is checked: position 2 with six coins checks index 2,
            // while an out-of-range position leaves all unchecked and selectedCoin unchanged.
            for (int i = 0; i < coins.size(); i++) {
                if (i == position) {
                    coins.get(i).setChecked(true);
                } else {
                    coins.get(i).setChecked(false);
                }
            }

            coinAdapter.setCoins(coins);

            if(position<0||position>=coins.size()){
                return;
            }
            selectedCoin =coins.get(position);
        }

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        CommonHttpUtil.cancel("getOrder");
        if(payManager!=null){
            payManager.release();
        }

        // Nulled after release so that late pay callbacks, which test payManager for null, skip
        // checkPay.
        payManager = null;
        super.onDestroy();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_credit;
    }

    @Override
    protected void afterInit() {

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(activityContext, 3,
                GridLayoutManager.VERTICAL, false);
        // Item 0 fills a whole row of three columns, and every later item takes one column, so the
        // items after it sit three per row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
 return 3;
                }
 return 1;
            }
        });
        recyclerView.setLayoutManager(manager);


        findViewById(R.id.btn_tip).setOnClickListener(this);
        // Registered only after the RecyclerView has its layout manager, because a pending sticky
        // CreditPayEvent is delivered during register and sets the adapter.
        EventBus.getDefault().register(this);

        findViewById(R.id.pay_now).setOnClickListener((this::onPayNowClick));
       // 支付管理初始化(封装) 支付宝,微信
        payManager = new PayPresenter(this);
        payManager.setPayType("Charge.getAliOrder");
        payManager.setRemark("Charge.getWxOrder");
        payManager.setOrderId(DefaultConstants.ORDER_ID);
        // showResult comes from the firstCoin intent extra, and is false when that extra is
        // absent.
        payManager.setShowResult(getIntent().getBooleanExtra("firstCoin",false));
        payManager.setListener(new PayListener() {
        });

    }
}
