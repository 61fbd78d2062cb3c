/*
 * Shows the pink VIP page: an expiry line, the first price option, and a three-column grid of
 * benefits, all filled by loadVipInfo from getPinkRecord. Tapping a benefit opens PinkIconsDialog
 * over all the benefit pop urls, starting at that position. Tapping pay opens PinkRechargeDialog
 * with the price options, and the option picked there goes to buyVip. coinList and interestList
 * are filled only by the load response and read by the dialogs, so they stay null until it
 * arrives. A successful purchase sets the connection mode, returns RESULT_OK and finishes.
 */
package com.nornelio.live.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DateUtils;
import com.nornelio.common.utils.LogHelper;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.live.R;
import com.nornelio.live.adapter.PinkInterestAdapter;
import com.nornelio.live.bean.PinkRechargeBean;
import com.nornelio.live.dialog.PinkIconsDialog;
import com.nornelio.live.dialog.PinkRechargeDialog;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import api.LiveApi;

public class PinkVipActivity extends AbsActivity {
    private RecyclerView recyclerView;
    private PinkInterestAdapter interestAdapter;
    private View payView;
    private PinkRechargeDialog rechargeDialog;//粉币充值对话框
    private TextView expireTimeView;
    private TextView firstCoinView;
    /**
     * Price options parsed from the "pink_coin" field of the load response.
     */
    private List<PinkRechargeBean> coinList;
    private List<PinkRechargeBean> interestList;
    /**
     * Pop urls taken from interestList on the first icon tap and then reused without being
     * rebuilt.
     */
    private List<String> popUrls;
    private PinkIconsDialog iconsDialog;

    @Override
    protected void initData2(Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        recyclerView = findViewById(R.id.recycler);
        payView = findViewById(R.id.ll_pay);
        expireTimeView = findViewById(R.id.tv_time);
        firstCoinView = findViewById(R.id.tv_first);
        payView.setOnClickListener(v -> onPayClick(v));
        interestAdapter = new PinkInterestAdapter(activityContext);
        recyclerView.setLayoutManager(new GridLayoutManager(activityContext, 3));
        recyclerView.setAdapter(interestAdapter);
        interestAdapter.setIconClickListener((url, pos) -> onIconClick(url, pos));
        loadVipInfo(false);
    }

    /**
     * 购买vip
     */
    private void buyVip(PinkRechargeBean bean) {
        if (bean == null) {
            return;
        }
        // The month value is parsed as an int and sent with type 2, and a non-numeric value throws
        // NumberFormatException before any request. On code 1001 the dialog is dismissed and the
        // recharge screen opens; other failure codes only show the message.
        CommonHttpUtil.buyChatUp(2, Integer.parseInt(bean.getMouth()), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    CommonAppConfig.getInstance().setConnectionMode(1);
                    ToastUtil.showResToast(R.string.buy_success);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.showToast(msg);
                    if (code == 1001) {//没有余额
                        if (rechargeDialog != null) {
                            rechargeDialog.dismiss();
                        }
                        RechargeNavigator.openRecharge(activityContext);
                    }
                }
            }
        });
    }

    /**
     * The dialog opens only when isStatusBarAllowed() returns true, and passing true means missing
     * price data starts a reload.
     */
    private void onPayClick(View v) {
        if (isStatusBarAllowed()) {
            showRechargeDialog(true);
        }
    }

    /**
     * Only the tapped position is used; the url argument is ignored.
     */
    private void onIconClick(String url, int pos) {
        showIconsDialog(pos);
    }

    /**
     * 加载
     */
    private void loadVipInfo(boolean showInDialog) {
        // info[0] is parsed as a JSON object. pink_time is shown only when it exceeds
        // CommonAppConfig.getTimeDiff(). The first pink_coin entry fills the price line, for
        // example coin 30 and month 1 give "30coins/1Months". With showInDialog true the recharge
        // dialog opens instead of loading pink_interest. Any exception is logged, and the
        // remaining steps are skipped.
        LiveApi.getPinkRecord(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    if (info != null && info.length > 0) {
                        String recordJson = info[0];
                        if (TextUtils.isEmpty(recordJson)) {
                            return;
                        }
                        try {
                            JSONObject obj = JSON.parseObject(recordJson);
                            obj.getString("coin");
                            if (obj.containsKey("pink_time")) {
                                Long pinkTime = obj.getLong("pink_time");
                                if (pinkTime > CommonAppConfig.getTimeDiff()) {
                                    String expires = DateUtils.formatDateSeconds(pinkTime);
                                    expireTimeView.setText(MessageFormat.format("{0}{1}", getString(R.string.expires_time), expires));
                                }
                            }
                            String coinList = obj.getString("pink_coin");
                            PinkVipActivity.this.coinList = JSON.parseArray(coinList, PinkRechargeBean.class);
                            if (PinkVipActivity.this.coinList != null && PinkVipActivity.this.coinList.size() > 0) {
                                firstCoinView.setText(MessageFormat.format("{0}coins/{1}Months", PinkVipActivity.this.coinList.get(0).getCoin(), PinkVipActivity.this.coinList.get(0).getMouth()));
                            }
                            if (showInDialog) {
                                showRechargeDialog(false);
                            } else {
                                String interest = obj.getString("pink_interest");
                                List<PinkRechargeBean> beans = JSON.parseArray(interest, PinkRechargeBean.class);
                                setInterestList(beans);
                            }

                        } catch (Exception ex) {
                            LogHelper.logError("LotteryAct", ex.toString());
                        }
                    }
                }
            }
        });
    }

    /**
     * A null or empty list is ignored, keeping the current grid and interestList.
     */
    private void setInterestList(List<PinkRechargeBean> list) {
        if (list != null && list.size() > 0) {
            if (interestAdapter != null) {
                interestList = list;
                interestAdapter.setItems(interestList);
            }
        }
    }

    /**
     * 显示图标对话框
     */
    private void showIconsDialog(int pos) {
        // Nothing opens before the benefit list has loaded.
        if (interestList == null) {
            return;
        }
        if (popUrls == null) {
            popUrls = new ArrayList<>(interestList.size());
            for (int i = 0; i < interestList.size(); i++) {
                popUrls.add(interestList.get(i).getPop_url());
            }
        }
        iconsDialog = new PinkIconsDialog(popUrls, pos);
        iconsDialog.show(getSupportFragmentManager(), "PinkIconsDialog");
    }

    /**
     * 显示付款对话框
     */
    private void showRechargeDialog(boolean loadIfDataNull) {
        // Prices are given only when the dialog is first created; with no price data then and
        // loadIfDataNull true, a reload is started instead. The charge listener is reattached on
        // every call.
        if (rechargeDialog == null) {
            if (coinList != null && coinList.size() > 0) {
                rechargeDialog = new PinkRechargeDialog();
                rechargeDialog.setBeans(coinList);
            } else {
                if (loadIfDataNull) {
                    loadVipInfo(true);
                }
                return;
            }
        }
        rechargeDialog.setChargeListener(pinkRechargeBean -> {
            buyVip(pinkRechargeBean);
        });
        rechargeDialog.show(getSupportFragmentManager(), "PinkRechargeDialog");
    }


    /**
     * Cancels any pending load and purchase requests by their tags.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LiveApi.cancel("getPinkRecord");
        CommonHttpUtil.cancel("BuyChatUp");
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_pink_vip;
    }

}
