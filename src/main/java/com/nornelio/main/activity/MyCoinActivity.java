/*
 * Shows the user's coin balance in a tabbed pager and opens the records popup for it. It also
 * re-sends any purchase whose server notice was never confirmed. afterInit reads the launch
 * extras, builds the pager and decides the first tab. onPageSelected keeps currentPage in step
 * with the pager and builds each page view lazily through initPage. currentPage decides both the
 * popup labels and the screen each popup item opens. onResume refreshes whichever page views exist
 * and then retries any pending purchase, so an unconfirmed purchase is retried every time the
 * screen comes back to the front.
 */
package com.nornelio.main.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.adapter.ViewPagerAdapter;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.custom.TabSelectButtonGroup;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.BuriedPointUtils;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.common.utils.LogHelper;
import com.nornelio.common.utils.DeviceIdUtils;
import com.nornelio.common.utils.ResourceUtils;
import com.nornelio.common.utils.DensityUtils;
import com.nornelio.main.R;
import com.nornelio.main.views.CoinGoldView;
import com.nornelio.main.views.CoinSilverExchangeView;
import com.nornelio.main.views.RefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.payment.GooglePayHelper;

/**
 * Registered with the router under this path, so other screens can open it by path without naming
 * the class.
 */
@Route(path = "/main/MyCoinActivity")
public class MyCoinActivity extends AbsActivity implements View.OnClickListener {

    /**
     * Passed to the PopupWindow constructor as its height argument. The popup's horizontal
     * placement uses the measured content width instead.
     */
    private final int popupWidth = DensityUtils.dp2px(106);
    private TextView balanceRecordButton;
    private String targetUid;
    private CoinGoldView balancePage;
    private CoinSilverExchangeView exchangePage;
    private boolean isFirstCoin;
    private TabSelectButtonGroup tabGroup;
    private ViewPager viewPager;
    /**
     * One container per pager slot. afterInit adds two (the balance and the silver exchange), and
     * initPage fills a slot with its page view on first use.
     */
    private List<FrameLayout> pageLayouts;
    private final int balanceIndex = 0;
    private final int exchangeIndex = 1;
    /**
     * Index of the tab currently shown. 0 selects the balance actions in the popup and 1 selects
     * the exchange actions.
     */
    private int currentPage = 0;
    /**
     * Holds at most one page view per slot, so each view is created once and reused on later
     * selections. Entries stay null until initPage builds them, and onDestroy skips the null ones.
     */
    private final RefreshListView[] pages = new RefreshListView[2];
    private boolean isFromLive;

    /**
     * Records a completed payment for the given order id. It logs a "havePay" event to Firebase
     * Analytics with the order id, device id and user id, and sends the same order event through
     * BuriedPointUtils.
     */
    private void reportPayEvent(String orderId) {
        String deviceID = DeviceIdUtils.getDeviceId(this.activityContext);
        Bundle bundle = new Bundle();
        bundle.putString("orderid",orderId);
        bundle.putString("fid", deviceID);
        bundle.putString("uid", CommonAppConfig.getInstance().getUserId());
        FirebaseAnalytics.getInstance(this.activityContext).logEvent("havePay", bundle);
        BuriedPointUtils.Companion.getInstance().sendOrderEvent(orderId,"havePay", this.activityContext);
    }

    private void checkPendingPurchase() {
        // The listener does nothing, so constructing the helper has no visible effect on this
        // screen.
        new GooglePayHelper(this.activityContext, new GooglePayHelper.PayListener() {
            @Override
            public void onPurchased(String str, String str2) {
            }

            @Override
            public void onConsumed(String str) {
            }

            @Override
            public void onProfileMismatch(String str, String str2) {
            }

            @Override
            public void onError(String str) {
            }
        });
        // A stored purchase means the server has not yet been told about it
        String pendingOrder = PreferenceHelper.getInstance().getString("purchaseJson");
        // An empty or missing value means nothing is pending, so no request is sent.
        if (!TextUtils.isEmpty(pendingOrder)) {
            retryPayNotify(pendingOrder);
        }

    }

    private void onPopupChargeClick(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
        // Both popup items read currentPage at click time, so the same two views lead to different
        // screens depending on the selected tab.
        if (currentPage == 0) {
            RechargeNavigator.toRecharge(MyCoinActivity.this);
        } else if (currentPage == 1) {
            Intent intent = new Intent(MyCoinActivity.this, CoinSilverRecordActivity.class);
            // This extra marks the request as exchange records. The consume item opens the same
            // activity without it.
            intent.putExtra("silver_record_type", "EXCHANGE");
            startActivity(intent);
        }
    }

    private void onPopupConsumeClick(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
        if (currentPage == 0) {
            Intent intent = new Intent(MyCoinActivity.this, ConsumeRecordActivity.class);
            startActivity(intent);
        } else if (currentPage == 1) {
            Intent intent = new Intent(MyCoinActivity.this, CoinSilverRecordActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Builds the page view for slot index on first call, then asks it to load data on every call,
     * including repeated selections of a tab. An index outside the pages array or a null container
     * makes the call a no-op. For example, initPage(0) the first time creates a CoinGoldView,
     * stores it in pages[0] and in balancePage, attaches it, initialises it and then loads. A
     * second call only reloads it.
     */
    private void initPage(int index) {
        RefreshListView pageView;
        if (this.pages != null && index >= 0 && index < this.pages.length) {
            pageView = this.pages[index];
            if (pageView == null) {
                FrameLayout pageLayout = this.pageLayouts.get(index);
                if (pageLayout == null) {
                    return;
                }
                if (index == 0) {
                    CoinGoldView balancePage = new CoinGoldView(MyCoinActivity.this.activityContext, pageLayout);
                    pageView = balancePage;
                    this.balancePage = balancePage;
                } else {
                    CoinSilverExchangeView exchangePage = new CoinSilverExchangeView(MyCoinActivity.this.activityContext, pageLayout);
                    pageView = exchangePage;
                    this.exchangePage = exchangePage;
                }
                // The params must be set before addToParent and initData, so the view is built
                // with the target uid and first-coin flag from the launch intent.
                pageView.selectItem(targetUid, isFirstCoin);
                this.pages[index] = pageView;
                pageView.addToParent();
                pageView.init();
            }
            pageView.loadData();
        }
    }

    private void showRecordPopup() {
        PopupWindow popupWindow;
        // The layout is inflated with no parent, so its size must be measured by hand before it is
        // placed.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_record, (ViewGroup) null);
        TextView chargeView = contentView.findViewById(R.id.tv_charge);
        TextView consumeView = contentView.findViewById(R.id.tv_consume);

        if (currentPage == 0) {
            chargeView.setText(R.string.balance_record);
        } else {
            chargeView.setText(R.string.coin_exchange_record);
        }

        // With focusable true, an outside-touchable window and a non-null background, a tap
        // outside the popup dismisses it.
        popupWindow = new PopupWindow(contentView, -2, popupWidth, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        chargeView.setOnClickListener((v) -> onPopupChargeClick(popupWindow, v));
        consumeView.setOnClickListener((v) -> onPopupConsumeClick(popupWindow, v));
        // Measuring with zero specs (unspecified) gives the content's natural size before it is
        // attached. The placement below depends on that size.
        contentView.measure(0, 0);
        int w = contentView.getMeasuredWidth();
        int h = contentView.getMeasuredHeight();
        LogHelper.logDebug("popup-->" + w + " " + h);
        int[] location = new int[2];
        balanceRecordButton.getLocationOnScreen(location);
        // Aligns the popup's right edge 15dp from the screen edge, just below the records button.
        // For example, with a 1080px screen, a 300px popup and 15dp = 45px, x = 1080 - 300 - 45 =
        // 735. With the button top at 120 and a height of 60, y = 180.
        popupWindow.showAtLocation(balanceRecordButton, Gravity.NO_GRAVITY,
                DensityUtils.getScreenWidth(this) - w - DensityUtils.dp2px(15),
                location[1] + balanceRecordButton.getHeight());
    }

    /**
     * Tells the server about a stored purchase. Only on success does it report the pay event and
     * clear every stored purchase key. On error nothing is cleared, so the next onResume sends the
     * notice again.
     */
    private void retryPayNotify(String str) {

        CommonHttpUtil.payFailNotify(str, new HttpCallback() {
            @Override
            public void onError() {
                super.onError();
            }

            @Override
            public void onSuccess(int i, String msg, String[] strArr) {
                reportPayEvent(str);
                PreferenceHelper.getInstance().removeKeys("purchaseJson");
                PreferenceHelper.getInstance().removeKeys("purchaseOrder");
                PreferenceHelper.getInstance().clearPurchases();


            }
        });


    }


    /**
     * A null argument fetches the balance from the server and pushes it to the user info and to
     * both page views that exist. A non-null argument updates only the balance page, with no
     * request.
     */
    public void refreshBalance(String remoteBalance) {
        if (remoteBalance == null) {
            CommonHttpUtil.getBalance(new HttpCallback() {
                @Override
                @SuppressLint("SetTextI18n")
                public void onSuccess(int code, String msg, String[] info) {
                    // The response is used only when the code is 0 and at least one element was
                    // returned. The balance is the "coin" field of the first element's JSON, and a
                    // missing field leaves everything unchanged.
                    if (code == 0 && info.length > 0) {
                        String balance = JSON.parseObject(info[0]).getString("coin");
                        if (balance != null) {
                            UserBean userBean = CommonAppConfig.getInstance().getUserInfo();
                            if (userBean != null) {
                                userBean.setCoin(balance);
                            }
                            if (balancePage != null) {
                                balancePage.updateBalance(balance);
                            }
                            if (exchangePage != null) {
                                exchangePage.refreshList(balance);
                            }
                        }
                    }
                }
            });
        } else if (this.balancePage != null) {
            this.balancePage.updateBalance(remoteBalance);
        }
    }

    /**
     * Sets currentPage before switching the pager, so popup actions match the balance tab even if
     * no page-change callback follows.
     */
    public void resetToBalancePage() {
        if (this.viewPager != null) {
            currentPage = 0;
            this.viewPager.setCurrentItem(balanceIndex);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful result for request code 17 sends the user back to the balance tab.
        if (requestCode == 17 && resultCode == RESULT_OK) {
            resetToBalancePage();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_charge_record) {
            showRecordPopup();
        }
    }

    @Override
    protected void onDestroy() {
        Log.e("Mycoin", "onDestroy");
        // For each page view that was created, it releases it, detaches it and destroys it in that
        // order.
        if (this.pages != null && this.pages.length > 0) {
            for (RefreshListView listView : this.pages) {
                if (listView != null) {
                    listView.release();
                    listView.removeFromParent();
                    listView.onDestroy();
                }
            }
        }
        super.onDestroy();
        // Cancels any balance request still running under the "getBalance" tag.
        CommonHttpUtil.cancel("getBalance");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pages are refreshed only if they were already built. On the first resume they may still
        // be null, and initPage loads them instead.
        if (this.balancePage != null) {
            this.balancePage.refresh();
        }

        if (this.exchangePage != null) {
            this.exchangePage.loadBalance();
        }
        checkPendingPurchase();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_coin;
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected void afterInit() {
        setTitleText(ResourceUtils.getString(R.string.coin_balance));
        balanceRecordButton = findViewById(R.id.tv_charge_record);
        balanceRecordButton.setOnClickListener(this);
        Locale locale;
        if (Build.VERSION.SDK_INT >= 24) {
            locale = getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = getResources().getConfiguration().locale;
        }
        targetUid = getIntent().getStringExtra("toUid");
        isFirstCoin = getIntent().getBooleanExtra("firstCoin", false);
        isFromLive = getIntent().getBooleanExtra("isFromLive", false);
        tabGroup = findViewById(R.id.tab_group);
        viewPager = findViewById(R.id.vp_pager);
        pageLayouts = new ArrayList<>();
        // Child views must exist before the adapter is set, because the adapter is given the
        // finished list of containers.
        viewPager.setOffscreenPageLimit(1);
        for (int i = 0; i < 2; i++) {
            FrameLayout cardView = new FrameLayout(MyCoinActivity.this.activityContext);
            cardView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            pageLayouts.add(cardView);
        }
        viewPager.setAdapter(new ViewPagerAdapter(pageLayouts));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                tabGroup.setCurPosition(position);
                initPage(position);
            }
        });
        tabGroup.setViewPager(viewPager);
        // A launch with COIN_RUBY asks the pager for the second slot before the silver check below
        // runs.
        if (getIntent().getBooleanExtra("COIN_RUBY", false)) {
            viewPager.setCurrentItem(1);
        }
        boolean isSilver = false;
        // coinIsSilver is read only when the screen was opened from web. Otherwise the balance tab
        // is always chosen here.
        if (getIntent().getBooleanExtra("isFromWeb", false)) {
            isSilver = getIntent().getBooleanExtra("coinIsSilver", false);
        }
        if (isSilver) {
            currentPage = 1;
            viewPager.setCurrentItem(1);
        } else {
            // COIN_RUBY has turned the pager to the exchange already; the popup follows the page shown.
            currentPage = viewPager.getCurrentItem();
            // setCurrentItem(1) reaches initPage through the page listener. The default slot is
            // already current, so no callback fires and its page is built directly here.
            initPage(balanceIndex);
        }

    }
}
