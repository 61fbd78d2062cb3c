/*
 * Loads the paged country list for the explore screen. It sets a CommonRefreshView.DataHelper2 on
 * the attached view's refresh widget, then starts that widget's first load. From then on the
 * widget drives the flow: it calls loadData with a page value, passes the response strings to
 * processData, and fills the adapter that getAdapter returns. Nothing happens if the view is
 * detached or lacks a refresh view or an adapter. The success and failure hooks are empty, so
 * results reach the screen only through the adapter.
 */
package com.nornelio.main.presenter;

import com.alibaba.fastjson.JSON;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.http.HttpClient;
import com.nornelio.common.utils.Logger;
import com.nornelio.main.bean.ExploreAreaBean;

import api.AnchorApi;
import app.listview.RefreshableView;
import mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

public class ExploreAreaPresenter extends MvpPresenter<RefreshableView> {

    private final String tag = ExploreAreaPresenter.class.getSimpleName();

    @Override
    public void clearHttp() {
        // Only the request tagged "getCountryList" is cancelled.
        HttpClient.getInstance().cancel("getCountryList");
    }

    public void loadExploreAreas() {
        if (!isViewAttached()) {
            return;
        }
        if (getView().getRefreshView() != null && getView().getAdapter()!=null) {
            getView().getRefreshView().setDataHelper(new CommonRefreshView.DataHelper2<ExploreAreaBean>() {

                @Override
                public void onRefreshSuccess(List<ExploreAreaBean> list, int time) {

                }

                @Override
                public void onLoadMoreSuccess(List<ExploreAreaBean> list, int time) {

                }

                @Override
                public void onRefreshFailure() {

                }

                @Override
                public void onLoadMoreFailure() {

                }

                @Override
                public void loadData(int p, HttpCallback callback) {
                    // p is passed through unchanged, and the supplied callback receives the
                    // response.
                    AnchorApi.getCountryList(p, callback);
                }

                @Override
                public List<ExploreAreaBean> processData(String[] info) {
                    List<ExploreAreaBean> list = new ArrayList<>();
                    // Only the first response string is read, as a JSON array of ExploreAreaBean.
                    // A null, empty or unparsable response gives an empty list, never null, and
                    // parse errors are logged.
                    if (info != null && info.length > 0 && info[0] != null) {
                        try {
                            List<ExploreAreaBean> bean = JSON.parseArray(info[0], ExploreAreaBean.class);
                            if (bean != null) {
                                list.addAll(bean);
                            }
                        } catch (Exception e) {
                            Logger.logError(tag,e.toString());
                        }
                    }
                    return list;
                }

                @Override
                public RefreshAdapter<ExploreAreaBean> getAdapter() {
                    // The refresh view may ask for the adapter after the presenter's view has
                    // detached, so this returns null in that case instead of calling getView.
                    if (!ExploreAreaPresenter.this.isViewAttached()) return null;
                    return ExploreAreaPresenter.this.getView().getAdapter();
                }
            });
            // Must run after setDataHelper so the first load uses the helper just installed.
            getView().getRefreshView().initData();
        }
    }
}
