/*
 * Lets the anchor pick a PK opponent and a duration from a paged list, then sends an invite.
 * onActivityCreated wires the back button and the duration radios. It then hands CommonRefreshView
 * a DataHelper2 that supplies the adapter, fetches pages and parses them, and starts the first
 * load with initData. Tapping a row sends the invite through the hosting LiveAnchorActivity with
 * the chosen duration, marks the dialog as used and closes it.
 */
package com.nornelio.live.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DensityUtils;
import com.nornelio.common.utils.ErrorLogHelper;
import com.nornelio.common.utils.LogHelper;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveAnchorActivity;
import com.nornelio.live.adapter.LivePkAdapter;
import com.nornelio.live.bean.LivePkBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import api.LiveApi;

import listener.OptionListener;

import picker.OnItemClickListener;

public class LivePkFriendDialogFragment extends AbsDialogFragment implements OnItemClickListener<LivePkBean>, View.OnClickListener, OptionListener {

    private CommonRefreshView refreshView;
    private LivePkAdapter adapter;
    private RadioGroup radioGroup;
    /**
     * Duration code sent with the invite: 1 for the rb_pk_5 radio and 2 for rb_pk_15. It starts at
     * 1, so an untouched group still sends a value.
     */
    private int pkDuration = 1;
    private OptionListener listener;
    /**
     * Starts true and becomes false only after an invite is sent from onItemClick; isPkAvailable
     * exposes it.
     */
    private boolean pkAvailable = true;

    public boolean isPkAvailable() {
        return pkAvailable;
    }

    @Override
    public void onItemClick(LivePkBean data, int position) {
        ((LiveAnchorActivity) mContext).invitePkWithUrl(data.getUid(), data.getStream(), pkDuration);
        pkAvailable = false;
        dismiss();
    }

    public void setListener(OptionListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pk_friend;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRootView.findViewById(R.id.back).setOnClickListener(this);
        radioGroup = findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Any other checked id leaves pkDuration at its previous value.
                if(checkedId == R.id.rb_pk_5){
                    pkDuration = 1;
                }else if(checkedId == R.id.rb_pk_15){
                    pkDuration = 2;
                }
            }
        });
        refreshView = mRootView.findViewById(R.id.refreshView);
        refreshView.setEmptyLayoutId(R.layout.view_no_data_live_pk);
        refreshView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        refreshView.setDataHelper(new CommonRefreshView.DataHelper2<LivePkBean>() {
            @Override
            public RefreshAdapter<LivePkBean> getAdapter() {
                // Created once and returned again on every later call from the refresh view.
                if (adapter == null) {
                    adapter = new LivePkAdapter(mContext);
                    adapter.setLoadListener(LivePkFriendDialogFragment.this);
                }
                return adapter;
            }

            @Override
            public void loadData(int pageIndex, HttpCallback httpCallback) {
                // Passes the page index from the refresh view, with a fixed 0 as the second
                // argument.
                LiveApi.getLivePkList(pageIndex, 0, httpCallback);
            }

            @Override
            public List<LivePkBean> processData(String[] info) {
                if (info != null && info.length > 0) {
                    try {
                        // Each info element is one JSON object string. Arrays.toString joins them
                        // into array text, e.g. {"{a}", "{b}"} becomes "[{a}, {b}]", which
                        // fastjson then maps to beans.
                        return JSON.parseArray(Arrays.toString(info), LivePkBean.class);
                    } catch (JSONException e) {
                        ErrorLogHelper.logException("LivePkFriendDF:", e);
                    }
                }
                // An empty or unparsable reply yields an empty list rather than null, so the
                // refresh view receives a list in every case.
                return new ArrayList<>();
            }

            @Override
            public void onLoadMoreFailure() {

            }

            @Override
            public void onRefreshSuccess(List<LivePkBean> data, int dataCount) {

            }

            @Override
            public void onLoadMoreSuccess(List<LivePkBean> data, int dataCount) {

            }

            @Override
            public void onRefreshFailure() {

            }

        });
        refreshView.initData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_close) {
            dismiss();
        } else if (id == R.id.back) {
            // The back button reports action 2016 to the listener before closing, so setListener
            // must have been called first.
            listener.onOptionSelected(2016);
            dismiss();
        }
    }

    @Override
    public void onOptionSelected(int action) {

    }

    @Override
    public void onDestroy() {
        // Cancels any page request still pending under the getLivePkList tag.
        LiveApi.cancelRequest("getLivePkList");
        LogHelper.logError("LivePkFriendDialogFragment", "onDestroy");
        super.onDestroy();
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Fixed 413 dp high, full-width sheet along the bottom of the screen with the
        // bottom-to-top animation.
        params.height = DensityUtils.dpToPx(413);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    protected boolean canCancel() {
        return true;
    }


}
