/*
 * Pages through equipage items from AnchorApi.getEquCenter in a two-column grid, keeps one item
 * selected and shows a bottom button whose label follows that item's status. The mode given at
 * construction picks the request type and where a purchase leads. Status changes go through
 * AnchorApi.changeEqu; on code 0 the list reloads, which selects the first item again and resets
 * the button.
 */
package com.nornelio.main.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.views.BaseListPageView;
import com.nornelio.main.R;
import com.nornelio.main.activity.ShoppingCarBuyActivity;
import com.nornelio.main.activity.ShoppingPreActivity;
import com.nornelio.main.adapter.EquipageAdapter;
import com.nornelio.main.bean.EquipageBean;

import api.AnchorApi;
import picker.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class EquipageListView extends BaseListPageView implements EquipageAdapter.OnChildClickListener, View.OnClickListener,OnItemClickListener<EquipageBean> {

    /**
     * 0 requests type 2, 1 requests type 1, any other value type 3; it also picks the purchase
     * screen.
     */
    private int mode;
    private CommonRefreshView refreshView;
    private EquipageAdapter adapter;
    private TextView bottomButton;

    public EquipageListView(Context context, ViewGroup viewGroup, int mode) {
        super(context, viewGroup);
        this.mode = mode;
    }

    /**
     * The server message is always shown as a toast; the list reloads only when code is 0. Status
     * 1 starts using an item, 2 stops it.
     */
    private void changeEquipageState(int type, String id,int status) {
        AnchorApi.changeEqu(type, id, status, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                ToastUtil.showToast(msg);
                if (code == 0) {
                    reloadAfterChange();
                }
            }
        });
    }

    /**
     * Status "0" shows the use label, "1" the stop label, "2" hides the button; any other status
     * leaves the button as it was.
     */
    private void updateBottomButton(EquipageBean bean) {
        if(bean == null)
            bottomButton.setVisibility(View.GONE);
        else
            switch (bean.getStatus()){
                case "0":
                    bottomButton.setVisibility(View.VISIBLE);
                    bottomButton.setText(StringResources.getString(R.string.equipage_use));
                    break;
                case "1":
                    bottomButton.setVisibility(View.VISIBLE);
                    bottomButton.setText(StringResources.getString(R.string.equipage_stop));
                    break;
                case "2":
                    bottomButton.setVisibility(View.GONE);
                    break;
            }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_page_equipage;
    }

    @Override
    public void initViews() {
        refreshView = findViewById(R.id.item_page_equipage_rv);
        bottomButton = findViewById(R.id.equipage_bottom_tv);
        bottomButton.setOnClickListener(this::onClick);
        refreshView.setLayoutManager(new GridLayoutManager(mContext,2));
        refreshView.setEmptyLayoutId(R.layout.layout_no_data_default);
        refreshView.setDataHelper(new CommonRefreshView.DataHelper2<EquipageBean>() {
            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                // Example: mode 2 falls through both checks and requests type 3.
                int type = 3;
                if(mode == 0){
                    type = 2;
                }else if(mode == 1){
                    type = 1;
                }

                AnchorApi.getEquCenter(type,p,callback);
            }

            @Override
            public List<EquipageBean> processData(String[] info) {
                List<EquipageBean> equipageList = new ArrayList<>();
                if(info != null && info.length > 0 && info[0] != null){
                    JSONObject jsonObject = JSON.parseObject(info[0]);
                    equipageList.addAll(JSON.parseArray(jsonObject.getString("list"), EquipageBean.class));
                }
                return equipageList;
            }

            @Override
            public RefreshAdapter<EquipageBean> getAdapter() {
                // The adapter is built once and reused; the listeners are set on every call.
                if (adapter == null) {
                    adapter = new EquipageAdapter(mContext);
                }
                adapter.setOnItemChildClickListener(EquipageListView.this::onChildClick);
                adapter.setLoadListener(EquipageListView.this);
                return adapter;
            }

            @Override
            public void onLoadMoreFailure() {

            }

            @Override
            public void onRefreshSuccess(List list, int listCount) {
                if (list != null && list.size() > 0 && null != adapter) {
                    adapter.setSelectedPosition(0);
                    updateBottomButton((EquipageBean) list.get(0));
                }
            }

            @Override
            public void onLoadMoreSuccess(List<EquipageBean> equipageList, int loadItemCount) {

            }
        });
    }

    @Override
    public void refreshData() {
        if (shouldLoadData()) {
            if (null != refreshView) {
                refreshView.initData();
            }
        }
    }

    @Override
    public void onItemClick(EquipageBean equipageBean, int position) {
        if (null != adapter) {
            adapter.setSelectedPosition(position);
            updateBottomButton(equipageBean);
        }
    }

    public void reloadAfterChange() {
        needLoadData = true;
        refreshData();
    }

    /**
     * The action is chosen from the button's current text, so the label set in updateBottomButton
     * acts as the item state: the use label sends status 1, the stop label status 2.
     */
    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.equipage_bottom_tv){
            if(adapter != null && adapter.getSelectedItem() != null){
                EquipageBean bean = adapter.getSelectedItem();
                if(StringResources.getString(R.string.equipage_use).equals(bottomButton.getText().toString())) {
                    changeEquipageState(bean.getType(), bean.getId(), 1);
                } else if(StringResources.getString(R.string.equipage_stop).equals(bottomButton.getText().toString())) {
                    changeEquipageState(bean.getType(), bean.getId(), 2);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AnchorApi.cancel("getEquCenter");
        AnchorApi.cancel("changeEqu");
    }

    @Override
    public void onChildClick(View itemView, int position, EquipageBean bean, int id) {
        switch (id){
            case 0:
                // 启用
                changeEquipageState(bean.getType(), bean.getId(), 1);
                break;
            case 1:
                // 停用
                changeEquipageState(bean.getType(), bean.getId(), 2);
                break;
            case 2:
                // 购买
                if(!TextUtils.isEmpty(bean.getMold()) && bean.getMold().equals("1")){
                    RechargeNavigator.forwardNoble(mContext, bean.getNoble_level(), null);
                }else{
                    if(mode == 0)
                        ShoppingCarBuyActivity.start(mContext, bean.getPrice(), bean.getName(), bean.getSwf());
                    else if(mode == 1)
                        ShoppingPreActivity.startAtIndex(mContext, 1);
                    else if(mode == 2)
                        ShoppingPreActivity.startAtIndex(mContext, mode);
                }
                break;
        }
    }
}
