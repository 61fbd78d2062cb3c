/*
 * Loads the live rooms of one country into a refreshable list and copies the results into
 * LiveBeanCache under the key "liveExplore". loadCountryLives installs a
 * CommonRefreshView.DataHelper on the view's refresh widget and starts the first load. The widget
 * then calls loadData, countData and processData for each page. A refresh replaces the cached
 * list and a load-more appends to it, so the cache holds every page delivered since the last
 * refresh. processData drops rooms whose uid is in the blocked set.
 */
package com.nornelio.main.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.http.HttpClient;
import com.nornelio.common.utils.Logger;
import com.nornelio.live.bean.LiveBean;

import api.AnchorApi;
import app.listview.RefreshableList;
import app.livechat.LiveBeanCache;
import mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CountryLivePresenter extends MvpPresenter<RefreshableList> {

    private final String tag = CountryLivePresenter.class.getSimpleName();

    @Override
    public void clearHttp() {
        HttpClient.getInstance().cancel("getCountryLive");
    }

    /**
     * countryCode is captured by the helper and reused for every page until a later call installs
     * a new helper.
     */
    public void loadCountryLives(String countryCode) {
        if (!isViewAttached()) {
            return;
        }
        if (getView().getRefreshView() != null && getView().getAdapter()!=null) {
            getView().getRefreshView().setDataHelper(new CommonRefreshView.DataHelper<LiveBean>() {

                @Override
                public void onRefreshSuccess(List<LiveBean> list, int time) {
                    Logger.logError(tag,"onRefreshSuccess++++++++++++++");
                    // The fresh list keeps the cache entry separate from the list passed in. This
                    // entry replaces any pages cached before.
                    List<LiveBean> cache = new ArrayList<>();
                    cache.addAll(list);
                    LiveBeanCache.getInstance().putLiveList("liveExplore",cache);
                }

                @Override
                public void onLoadMoreSuccess(List<LiveBean> list, int time) {
                    Logger.logError(tag,"onLoadMoreSuccess++++++++++++++");
                    // Appends to the existing entry, or starts a new one if nothing is cached yet.
                    // For example, a refresh of 20 rooms followed by a load-more of 20 leaves 40
                    // cached.
                    List<LiveBean> cache = LiveBeanCache.getInstance().getLiveList("liveExplore");
                    if(cache == null){
                        cache = new ArrayList<>();
                    }
                    cache.addAll(list);
                    LiveBeanCache.getInstance().putLiveList("liveExplore",cache);
                }

                @Override
                public void onRefreshFailure() {

                }

                @Override
                public void onLoadMoreFailure() {

                }

                @Override
                public void loadData(int type, HttpCallback callback) {
                    // type is the page value from the refresh view and is sent with the captured
                    // countryCode.
                    AnchorApi.getCountryLive(type,countryCode,callback);
                }

                @Override
                public int countData(String[] info) {
                    // Counts the rooms in the response's "list" field before blocked users are
                    // removed, so it can exceed the size processData returns. A missing field, a
                    // null or empty response, or a parse error gives 0.
                    List<LiveBean> list = new ArrayList<>();
                    if (info != null && info.length > 0 && info[0] != null) {
                        try {
                            JSONObject obj = JSON.parseObject(info[0]);
                            if(obj.containsKey("list")){
                                list.addAll(JSON.parseArray(obj.getString("list"), LiveBean.class));
                            }
                        } catch (Exception e) {
                        }
                    }
                    return list.size();
                }

                @Override
                public List<LiveBean> processData(String[] info) {
                    List<LiveBean> list = new ArrayList<>();
                    if (info != null && info.length > 0 && info[0] != null) {
                        try {
                            // The first response string must be a JSON object whose "list" field
                            // holds a LiveBean array. Without that key the result is empty.
                            JSONObject obj = JSON.parseObject(info[0]);
                            if(obj.containsKey("list")){
                                list.addAll(JSON.parseArray(obj.getString("list"), LiveBean.class));
                                // Removing through the iterator is what allows deleting entries
                                // while looping over the list.
                                Iterator<LiveBean> iterator = list.iterator();
                                while (iterator.hasNext()) {
                                    LiveBean bean = iterator.next();
                                    if (CommonAppConfig.getInstance().isInBlockedIds(bean.getUid())) {
                                        iterator.remove();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any parse error is logged. Rooms added before the failure stay in
                            // the returned list.
                            Logger.logError(tag,e.toString());
                        }
                    }
                    return list;
                }

                @Override
                public RefreshAdapter<LiveBean> getAdapter() {
                    // Returns null once the view has detached, so a late request does not touch a
                    // view that is gone.
                    if (!CountryLivePresenter.this.isViewAttached()) return null;
                    return CountryLivePresenter.this.getView().getAdapter();
                }
            });
            getView().getRefreshView().initData();
        }
    }
}
