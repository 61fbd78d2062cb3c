/*
 * Shows a paged list of PK pairings in a CommonRefreshView. Pages are requested through
 * AnchorApi.fetchPkList, the first response string is parsed for its "list" array of PKBean, and
 * rows where either anchor is blocked are dropped before they reach HomePKAdapter. Data loads
 * once, on the first onShow. Tapping one side of a row builds a LiveBean list from the same side
 * of every loaded row, stores it in LiveBeanCache under "liveClass_PK", and enters the tapped room
 * through MainActivity.
 */
package com.nornelio.main.views;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import api.AnchorApi;
import app.livechat.LiveBeanCache;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.http.HttpClient;
import com.nornelio.common.utils.Logger;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.main.R;
import com.nornelio.main.activity.MainActivity;
import com.nornelio.main.adapter.HomePKAdapter;
import com.nornelio.main.bean.PKBean;
import com.nornelio.main.bean.PKChildBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HomePKView extends AbsHolderView implements HomePKAdapter.PKClickListener {
    private final String tag = HomePKView.class.getSimpleName();

    public HomePKView(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    private CommonRefreshView refreshView;
    private HomePKAdapter pkAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.view_home_pk;
    }

    @Override
    public void initView() {
        refreshView = findViewById(R.id.home_pk_recycler);
        refreshView.setEmptyLayoutId(R.layout.layout_no_data_default);
        refreshView.setLayoutManager(new LinearLayoutManager(mContext));
        pkAdapter = new HomePKAdapter(mContext);
        pkAdapter.setOnPKClickListener(this);
        refreshView.setDataHelper(new CommonRefreshView.DataHelper<PKBean>() {
            @Override
            public void loadData(int page, HttpCallback callback) {
                AnchorApi.fetchPkList(page, callback);
            }

            // Counts the raw "list" entries before blocked rows are filtered, so a page of 10
            // entries with 2 blocked reports 10 here while processData yields 8. A missing or
            // unparseable response counts as 0.
            @Override
            public int countData(String[] info) {
                final List<PKBean> pkList = new ArrayList<>();
                if (info != null && info.length > 0 && info[0] != null) {
                    try {
                        JSONObject infoJSON = JSON.parseObject(info[0]);
                        if (infoJSON.containsKey("list")) {
                            pkList.addAll(JSON.parseArray(infoJSON.getString("list"), PKBean.class));
                        }
                    } catch (Exception ignored) {
                    }
                }
                return pkList.size();
            }

            @Override
            public List<PKBean> processData(String[] info) {
                final List<PKBean> pkList = new ArrayList<>();
                if (info != null && info.length > 0 && info[0] != null) {
                    try {
                        JSONObject infoJSON = JSON.parseObject(info[0]);
                        if (infoJSON.containsKey("list")) {
                            pkList.addAll(JSON.parseArray(infoJSON.getString("list"), PKBean.class));
                            // An explicit iterator is used so that rows can be removed while
                            // walking the list.
                            Iterator<PKBean> iterator = pkList.iterator();
                            while (iterator.hasNext()) {
                                PKBean pkBean = iterator.next();
                                // A row is removed when the uid of either of its two anchors is in
                                // the blocked set.
                                if (CommonAppConfig.getInstance().isInBlockedIds(pkBean.getPk_user_1().getUid()) ||
                                        CommonAppConfig.getInstance().isInBlockedIds(pkBean.getPk_user_2().getUid())) {
                                    iterator.remove();
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Parse or lookup errors are only logged; the list is still returned.
                        Logger.logError(tag,e.toString());
                    }
                }
                return pkList;
            }

            @Override
            public RefreshAdapter<PKBean> getAdapter() {
                return pkAdapter;
            }

            @Override
            public void onRefreshSuccess(List<PKBean> data, int dataCount) {

            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreFailure() {

            }

            @Override
            public void onLoadMoreSuccess(List<PKBean> data, int dataCount) {

            }
        });
    }



    @Override
    public void onShow() {
        // consumeFirstLoad makes this call initData only on the first show; later shows keep the
        // data already loaded.
        if (refreshView != null && consumeFirstLoad()) {
            refreshView.initData();
        }
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the request tagged "getPKList" and removes the cached room list when the view is
        // destroyed.
        HttpClient.getInstance().cancel("getPKList");
        LiveBeanCache.getInstance().removeLiveList("liveClass_PK");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPKChildClick(PKChildBean pkChildBean, int pos, boolean firstOrSecond) {
        // Entering a room needs MainActivity, so taps from any other host are ignored.
        if (!(mContext instanceof MainActivity)) {
            return;
        }
        if (pkChildBean == null) return;
        LiveBean liveBean = null;
        // The cached list is cleared first, so a list from an earlier tap is not left behind when
        // the adapter is empty.
        LiveBeanCache.getInstance().removeLiveList("liveClass_PK");

        List<LiveBean> livings = new ArrayList<>();
        if (pkAdapter.getItems().size() > 0) {
            for (int i = 0; i < pkAdapter.getItems().size(); i++) {
                PKBean pkBean = (PKBean) pkAdapter.getItems().get(i);
                // When firstOrSecond is true every row contributes pk_user_2, and when false
                // pk_user_1, so the cached list holds the same side of every row. For example, a
                // tap at pos 2 with true enters row 2's second anchor.
                PKChildBean childBean = firstOrSecond ? pkBean.getPk_user_2() : pkBean.getPk_user_1();
                LiveBean livingBean = new LiveBean();
                livingBean.setUserNiceName(childBean.getNickname());
                livingBean.setAvatar(childBean.getAvatar());
                livingBean.setLevelAnchor(childBean.getLevel_anchor());
                livingBean.setUid(childBean.getUid());
                livingBean.setRoomid(childBean.getRoomid());
                livingBean.setStream(childBean.getStream());
                livingBean.setGoodNum(childBean.getGoodnum());
                livingBean.setPullUrl(childBean.getPull_url());
                livings.add(livingBean);
                // pos picks the row whose bean becomes the room that is entered.
                if (i == pos) {
                    liveBean = livingBean;
                }
            }
            LiveBeanCache.getInstance().putLiveList("liveClass_PK", livings);
        }

        // If no row matched pos, because the adapter is empty or pos is past its end, the room is
        // built from the tapped child itself; when the adapter was empty, no list is cached.
        if (liveBean == null) {
            liveBean = new LiveBean();
            liveBean.setUserNiceName(pkChildBean.getNickname());
            liveBean.setAvatar(pkChildBean.getAvatar());
            liveBean.setLevelAnchor(pkChildBean.getLevel_anchor());
            liveBean.setUid(pkChildBean.getUid());
            liveBean.setRoomid(pkChildBean.getRoomid());
            liveBean.setStream(pkChildBean.getStream());
            liveBean.setGoodNum(pkChildBean.getGoodnum());
            liveBean.setPullUrl(pkChildBean.getPull_url());
        }
        enterLive(liveBean, "liveClass_PK", pos);
    }
}
