/*
 * Shows a paged two-column grid of shop items and handles buying them, with the source chosen by
 * type: 0 loads cars, 1 loads liang and any other value loads frames. CommonRefreshView drives
 * paging through the DataHelper2 callbacks: loadData requests page p, processData turns the first
 * info string into CarBean items, and getAdapter builds one ShopItemAdapter that sends clicks back
 * to onItemClick. A car click opens ShoppingCarBuyActivity directly. Other clicks check the user's
 * coin balance against the item's first price, then either confirm and purchase or offer a
 * recharge. onDestroy cancels the requests tagged for the same type.
 */
package com.nornelio.main.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DialogUtils;
import com.nornelio.common.utils.ErrorLogHelper;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.views.BaseListPageView;
import com.nornelio.main.R;
import com.nornelio.main.activity.ShoppingCarBuyActivity;
import com.nornelio.main.adapter.ShopItemAdapter;
import com.nornelio.main.bean.CarBean;

import java.util.ArrayList;
import java.util.List;

import api.ShopApi;

public class ShopGoodsView extends BaseListPageView implements ShopItemAdapter.ItemClickListener{

    private CommonRefreshView refreshView;
    private View topLayout;

    private ShopItemAdapter adapter;
    /**
     * Fixed at construction and read by loading, adapter creation, click handling and
     * cancellation, so all four branch the same way.
     */
    private int type;

    public ShopGoodsView(Context context, ViewGroup parentView, int type) {
        super(context, parentView);
        this.type = type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_contacts_friend;
    }

    @Override
    public void initView() {
        // The shared layout's top strip is not used here and stays hidden.
        topLayout = findViewById(R.id.ll_top);
        topLayout.setVisibility(View.GONE);
        refreshView = findViewById(R.id.refreshView);
        refreshView.setEmptyLayoutId(R.layout.view_no_contacts);
        // Two columns, so items fill the grid in rows of two.
        refreshView.setLayoutManager(new GridLayoutManager(mContext, 2));
        refreshView.setDataHelper(new CommonRefreshView.DataHelper2<CarBean>() {
            @Override
            public void loadData(int p, HttpCallback callback) {
                // Picks the endpoint for page p; any type other than 0 or 1 falls through to
                // frames.
                if (type == 0) {
                    ShopApi.loadCars(p, callback);
                } else if (type == 1) {
                    ShopApi.loadLiang(p, callback);
                } else {
                    ShopApi.loadFrame(p, callback);
                }
            }

            @Override
            public List<CarBean> processData(String[] info) {
                // Only info[0] is read, as a JSON array of CarBean; further entries are ignored.
                if (info != null && info.length > 0) {
                    try {
                        return JSON.parseArray(info[0], CarBean.class);
                    } catch (JSONException e) {
                        ErrorLogHelper.logException("ContactsFansVH:", e);
                    }
                }
                // An empty list is returned when info is null or empty or the JSON fails to parse,
                // so the refresh view gets no items instead of an error.
                return new ArrayList<>();
            }

            @Override
            public RefreshAdapter<CarBean> getAdapter() {
                // Created once and reused on later refreshes; the boolean argument is true only
                // for liang.
                if (adapter == null) {
                    adapter = new ShopItemAdapter(mContext, type == 1, type);
                    adapter.setOnItemClickListener(ShopGoodsView.this);
                }
                return adapter;
            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreSuccess(List<CarBean> list, int loadItemCount) {

            }

            @Override
            public void onRefreshSuccess(List<CarBean> list, int listCount) {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
    }

    @Override
    public void refreshList() {
        // Without network the refresh is skipped and the list is left as it is.
        if (checkNetwork()) {
            if (refreshView != null) {
                refreshView.refresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The tags passed here must match the tags of the requests this type issues, or those
        // requests go on after the view is gone.
        if (type == 0) {
            ShopApi.cancelRequest("getCarsList");
        } else if (type == 1) {
            ShopApi.cancelRequest("getLiangList");
            ShopApi.cancelRequest("setLiangList");
        } else {
            ShopApi.cancelRequest("getFrameList");
            ShopApi.cancelRequest("setFrame");
        }
    }


    @Override
    public void onItemClick(View itemView, CarBean car) {
        // Cars go straight to the purchase screen with the full price list; no balance check
        // happens here.
        if (type == 0) {
            ShoppingCarBuyActivity.start(mContext, car.getPrice(), car.getName(), car.getSwf());
            return;
        }
        if (type == 1) {
            // Returns without any dialog when the item's status is "1" or when it has no first
            // price with a coin amount.
            if (car.getStatus().equals("1") || null == car.getPrice() || car.getPrice().size() <= 0 || car.getPrice().get(0).getCoin() == null) {
                return;
            }

            try{
                // Both the balance and the price are parsed as ints. With a balance "500" and a
                // price "300" the buy confirmation opens; with "100" the recharge prompt opens
                // instead.
                int coin = Integer.parseInt(CommonAppConfig.getInstance().getUserInfo().getCoin());
                if (coin >= Integer.parseInt(car.getPrice().get(0).getCoin())) {
                    DialogUtils.showStyledContentDialog(
                            mContext,
                            StringResources.getString(R.string.sure_buy),
                            StringResources.getString(R.string.cancel),
                            StringResources.getString(R.string.sure),
                            false,
                            new DialogUtils.OnApplyListener() {
                                @Override
                                public void onApply() {
                                }

                                @Override
                                public void onConfirmClick(Dialog dialog, String content) {
                                    // Buys with the item id and the id of its first price. On code
                                    // 0 the list is reloaded and a success toast is shown; any
                                    // other code shows the server message.
                                    ShopApi.purchaseWithCoin(car.getId(), car.getPrice().get(0).getId(), new HttpCallback() {
                                        @Override
                                        public void onSuccess(int code, String msg, String[] info) {
                                            if (code == 0) {
                                                refreshView.refresh();
                                                ToastUtil.showResToast(R.string.buy_success);
                                            } else {
                                                ToastUtil.showToast(msg);
                                            }
                                        }
                                    });
                                }
                            });
                } else {
                    DialogUtils.showConfirmMessageDialog(mContext, mContext.getString(com.nornelio.live.R.string.coin_need_to_pay),
                            new DialogUtils.OnConfirmListener() {
                                @Override
                                public void onConfirmClick(Dialog dialog, String content) {
                                    RechargeNavigator.openRecharge(mContext);
                                }
                            });
                }
            }catch (NumberFormatException e){
                // an unparsable coin amount is ignored
            }

            return;
        }
        // Frames go through the same status and price checks as liang, but buy through buyGoods.
        if (car.getStatus().equals("1") || null == car.getPrice() || car.getPrice().size() <= 0 || car.getPrice().get(0).getCoin() == null) {
            return;
        }

        try{
            int coin = Integer.parseInt(CommonAppConfig.getInstance().getUserInfo().getCoin());
            if (coin >= Integer.parseInt(car.getPrice().get(0).getCoin())) {
                DialogUtils.showStyledContentDialog(
                        mContext,
                        StringResources.getString(R.string.sure_buy),
                        StringResources.getString(R.string.cancel),
                        StringResources.getString(R.string.sure),
                        false,
                        new DialogUtils.OnApplyListener() {
                            @Override
                            public void onApply() {
                            }

                            @Override
                            public void onConfirmClick(Dialog dialog, String content) {
                                // The first price is always the one bought, matching the amount
                                // checked above.
                                buyGoods(car.getId(), car.getPrice().get(0).getId());
                            }
                        });
            } else {
                DialogUtils.showConfirmMessageDialog(mContext, mContext.getString(com.nornelio.live.R.string.coin_need_to_pay),
                        new DialogUtils.OnConfirmListener() {
                            @Override
                            public void onConfirmClick(Dialog dialog, String content) {
                                RechargeNavigator.openRecharge(mContext);
                            }
                        });
            }
        }catch (NumberFormatException e){
            // an unparsable coin amount is ignored
        }

    }

    /**
     * Unlike the liang path, reloading goes through refreshList, so it also depends on the network
     * check.
     */
    private void buyGoods(String id, String priceId) {
        ShopApi.purchase(id, priceId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // The success toast and the reload happen only when code is 0 and info holds at
                // least one entry.
                if (code != 0 || (info != null && info.length > 0)) {
                    if (code == 0) {
                        refreshList();
                        ToastUtil.showResToast(R.string.buy_success);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                }

            }
        });
    }
}
