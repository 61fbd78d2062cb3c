/*
 * Bottom dialog that lists lucky-gift records in a two-column grid. CommonRefreshView drives
 * paging. It calls loadData with a page number, which requests LiveApi.getLuckRecordList, and
 * hands the response strings to processData, which parses each one as a JSON LuckRecordBean for
 * the adapter. The back button marks the dialog closed and dismisses it.
 */
package com.nornelio.live.views;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.live.R;
import com.nornelio.live.adapter.LuckRecordAdapter;
import com.nornelio.live.bean.LuckRecordBean;
import api.LiveApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 幸运礼物记录弹窗
 */
public class LiveLuckyRecordFragment extends AbsDialogFragment implements View.OnClickListener {

    private CommonRefreshView refreshView;
    private LuckRecordAdapter adapter;
    /**
     * 是否关闭
     */
    private boolean closed = true;

    /**
     * The flag starts true, is cleared when the dialog's content is created, and the back button
     * sets it true again.
     */
    public boolean isClosed() {
        return closed;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_lucky_records;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        closed = false;
        refreshView = findViewById(R.id.lucky_refresh);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closed = true;
                dismiss();
            }
        });
        // Two columns, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        refreshView.setLayoutManager(gridLayoutManager);
        adapter = new LuckRecordAdapter(mContext);
        refreshView.setDataHelper(new CommonRefreshView.DataHelper2<LuckRecordBean>() {


            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onRefreshSuccess(List<LuckRecordBean> list, int position) {
            }

            @Override
            public void onLoadMoreFailure() {
            }

            @Override
            public void onLoadMoreSuccess(List<LuckRecordBean> luckyRecordBeans, int loadItemCount) {

            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                // p is the page the refresh view asks for; the HTTP result goes back through the
                // callback so the refresh view can call processData.
                LiveApi.getLuckRecordList(p, callback);
            }

            @Override
            public List<LuckRecordBean> processData(String[] info) {
                // A null or empty array, or a null first entry, gives an empty list. Only the
                // first entry is checked before every entry is parsed.
                if (info != null && info.length > 0 && info[0] != null) {

                    // Load-more is turned on whenever a page contains data; nothing in this class
                    // turns it off.
                    refreshView.setLoadMoreEnable(true);
                    List<LuckRecordBean> mList = new ArrayList<>();
                    for (int i = 0; i < info.length; i++) {
                        LuckRecordBean luckRecordBean = JSON.parseObject(info[i], LuckRecordBean.class);
                        mList.add(luckRecordBean);
                    }
                    return mList;
                }
                return new ArrayList<>();
            }

            @Override
            public RefreshAdapter<LuckRecordBean> getAdapter() {
                return adapter;
            }
        });
        // Runs the first load only after the layout manager and data helper are set, since both
        // are needed to show results.
        refreshView.initData();
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 387 dp converted to pixels; with MATCH_PARENT width and BOTTOM gravity the dialog forms
        // a full-width sheet that slides up with bottomToTopAnim.
        params.height = DensityUtils2.dp2px(387);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    protected boolean canCancel() {
        // Returning true lets the dialog be cancelled as well as closed by the back button.
        return true;
    }

    @Override
    public void onClick(View v) {

    }
}
