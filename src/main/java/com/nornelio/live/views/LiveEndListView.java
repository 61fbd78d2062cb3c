/*
 * Shows a paged, pull-to-refresh list of LiveUserGiftBean entries from the room's consume list.
 * CommonRefreshView drives the DataHelper2 below: requestData fetches page p, parseData turns the
 * "userlist" array into beans, and LiveLinkMicAdapter renders them. Row taps for mic or video come
 * back through LinkMicItemListener and go to the hosting LiveAnchorActivity as interaction
 * messages. Constructor arguments are handed to the base view and read back in initArgs by
 * position, and onDestroy cancels the request tags.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.views.BaseView;
import com.nornelio.live.LiveRoomType;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveAnchorActivity;
import com.nornelio.live.adapter.LiveLinkMicAdapter;
import com.nornelio.live.bean.LiveUserGiftBean;
import api.LiveApi;

import java.util.ArrayList;
import java.util.List;

public class LiveEndListView extends BaseView implements LiveLinkMicAdapter.LinkMicItemListener {


    private String roomId;
    private String anchorId;

    protected CommonRefreshView refreshView;
    protected boolean loadEnabled = true;


    private LiveLinkMicAdapter adapter;
    private LiveRoomType roomType = LiveRoomType.NORMAL;//房间类型标记
    private int liveId;

    /**
     * The argument order here (liveId, anchorId, roomId, roomType) must match the indices read in
     * initArgs.
     */
    public LiveEndListView(Context context, ViewGroup parentView, int liveId, String anchorId, String roomId, LiveRoomType roomType) {
        super(context, parentView, liveId, anchorId, roomId, roomType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_end_list;
    }

    @Override
    public void initViews() {
        refreshView = (CommonRefreshView) findView(R.id.refreshView);

        refreshView.setEmptyLayoutId(R.layout.layout_no_data_default);
        refreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        // The adapter is created only once, so a repeated initViews call reuses it and keeps its
        // listener.
        if (adapter == null) {
            adapter = new LiveLinkMicAdapter(mContext, liveId, roomType);
            adapter.setItemListener(this);
        }
        refreshView.setDataHelper(new CommonRefreshView.DataHelper2<LiveUserGiftBean>() {
            @Override
            public RefreshAdapter<LiveUserGiftBean> getAdapter() {
                return adapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                // p is the page number supplied by the refresh view. The literal "1" is passed
                // unchanged on every request.
                LiveApi.getLiveConsumeList(anchorId, roomId,  "1", callback, p);
            }

            @Override
            public List<LiveUserGiftBean> processData(String[] info) {
                List<LiveUserGiftBean> beanList = new ArrayList<>();
                if (info != null && info.length > 0 && info[0] != null) {
                    try {
                        String userList = JSON.parseObject(info[0]).getString("userlist");
                        beanList = JSON.parseArray(userList, LiveUserGiftBean.class);
                    } catch (JSONException e) {
                        JsonLog.logException("LiveLinkMicVH:", e);
                    }
                }
                return beanList;
            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreFailure() {

            }

            @Override
            public void onRefreshSuccess(List<LiveUserGiftBean> list, int listCount) {

            }

            @Override
            public void onLoadMoreSuccess(List<LiveUserGiftBean> list, int loadItemCount) {

            }
        });
    }

    @Override
    protected void onReceiveArgs(Object... args) {
        // The casts depend on the constructor's order. For example, passing roomId at index 1
        // would throw ClassCastException only if it were not a String, and otherwise would
        // silently swap anchorId and roomId.
        super.onReceiveArgs(args);
        liveId = (int) args[0];
        anchorId = (String) args[1];
        roomId = (String) args[2];
        roomType = (LiveRoomType) args[3];
    }

    /**
     * 刷新连麦用户列表
     */
    public void refreshList() {
        // Does nothing before initViews has created refreshView.
        if (refreshView != null) {
            refreshView.refresh();
        }

    }


    @Override
    public void onMicClick(boolean isVideo, LiveUserGiftBean bean) {
        ((LiveAnchorActivity) mContext).sendInteractionMessage("mic", bean.getId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels any in-flight request under these tags after the base teardown.
        LiveApi.cancel("liveConsumeList");
        CommonHttpUtil.cancel("setAttention");
    }

    @Override
    public void onVideoClick(boolean isVideo, LiveUserGiftBean bean) {
        ((LiveAnchorActivity) mContext).sendInteractionMessage("video", bean.getId());
    }
}
