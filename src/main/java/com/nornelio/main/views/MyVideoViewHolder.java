/*
 * Lists one user's short videos (MyVideoActivity: the logged-in user's) in a three-column grid of
 * thumbnails with their view counts, page by page from the server (VideoHttpApi.getHomeVideo). A
 * tap plays the video in VideoPlayActivity.
 */
package com.nornelio.main.views;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.views.BaseView;
import com.nornelio.main.R;
import com.nornelio.main.adapter.VideoHomeAdapter;
import com.nornelio.video.activity.VideoPlayActivity;
import com.nornelio.video.bean.VideoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import api.VideoHttpApi;

/**
 * The grid fills through the refresh view's DataHelper. loadData fetches a page for uid,
 * processData turns the rows into VideoBeans, and the adapter shows them.
 */
public class MyVideoViewHolder extends BaseView {

    /** Whose videos are listed. */
    private String uid;
    /**
     * Set in initView and used by loadData, so initView must run first.
     */
    private CommonRefreshView refreshView;
    private VideoHomeAdapter adapter;

    /** Builds the list of {@code uid}'s videos inside parentView. */
    public MyVideoViewHolder(Context context, ViewGroup parentView, String uid) {
        // uid travels as the constructor's args and is read back in setArgs.
        super(context, parentView, uid);
    }

    @Override
    protected void setArgs(Object... args) {
        super.setArgs(args);
        // args[0] must be a String; any other type throws ClassCastException.
        uid = (String) args[0];
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_my_video;
    }

    @Override
    public void initView() {
        refreshView = findViewById(R.id.refreshView);
        // Thumbnails are laid out three per row.
        refreshView.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new VideoHomeAdapter(mContext);
        // A tap opens VideoPlayActivity for that item's bean.
        adapter.setLoadListener((bean, position) -> VideoPlayActivity.start(mContext, bean));
        refreshView.setDataHelper(new CommonRefreshView.DataHelper<VideoBean>() {
            @Override
            public RefreshAdapter<VideoBean> getAdapter() {
                return adapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                // Asks the server for page p of uid's videos.
                VideoHttpApi.getHomeVideo(uid, p, callback);
            }

            @Override
            public List<VideoBean> processData(String[] info) {
                // A null or empty page yields an empty list, never null.
                if (info == null || info.length == 0) {
                    return new ArrayList<>();
                }
                // Arrays.toString joins the rows as "[a, b]", which is a JSON array when each row
                // is a JSON object. For example, rows {"id":1} and {"id":2} become [{"id":1},
                // {"id":2}], which fastjson parses into two VideoBeans.
                return JSON.parseArray(Arrays.toString(info), VideoBean.class);
            }

            @Override
            public void onRefreshSuccess(List<VideoBean> list, int listCount) {
            }

            @Override
            public void onRefreshFailure() {
            }

            @Override
            public void onLoadMoreSuccess(List<VideoBean> loadItemList, int loadItemCount) {
            }

            @Override
            public void onLoadMoreFailure() {
            }
        });
    }

    /** Loads the first page. */
    @Override
    public void loadData() {
        // Starts the first page through the DataHelper set in initView.
        refreshView.initData();
    }

    /** Cancels the pending page request. */
    @Override
    public void release() {
        // Cancels requests by the tag "getHomeVideo"; items already shown stay in the list.
        VideoHttpApi.cancel("getHomeVideo");
    }
}
