/*
 * Shows the live rooms of one explore area in a two-column grid. The area arrives as a Parcelable
 * extra, and CountryLivePresenter loads rooms by the area's code through the RefreshableList
 * getters. Tapping a room enters it through a LiveEnterPresenter made on first use. That helper's
 * reportRoomCharge runs on destroy.
 */
package com.nornelio.main.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.base.BaseMvpActivity;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.custom.ItemDecoration;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.main.R;
import com.nornelio.main.adapter.LiveDefaultAdapter;
import com.nornelio.main.bean.ExploreAreaBean;
import com.nornelio.main.presenter.CountryLivePresenter;
import com.nornelio.main.presenter.LiveEnterPresenter;

import mvp.MvpPresenter;

import picker.OnItemClickListener;

import app.listview.RefreshableList;

public class ExploreLiveActivity extends BaseMvpActivity implements RefreshableList {
    private CommonRefreshView refreshView;
    private LiveDefaultAdapter adapter;
    private CountryLivePresenter presenter;
    private LiveEnterPresenter liveEnterHelper;

    /**
     * The bean goes in as a Parcelable extra, read back with getParcelableExtra under the same
     * key.
     */
    public static void start(Context context, ExploreAreaBean bean){
        Intent intent = new Intent(context, ExploreLiveActivity.class);
        intent.putExtra("exploreAreaBean", bean);
        context.startActivity(intent);
    }

    @Override
    public MvpPresenter getPresenter() {
        return presenter;
    }

    /**
     * The helper is created on the first tap and reused for later rooms. The plat string and list
     * position go to setRoomAndEnter with the room.
     */
    public void openLive(LiveBean liveBean, String plat, int position) {
        if (liveEnterHelper == null) {
            liveEnterHelper = new LiveEnterPresenter(activityContext);
        }
        liveEnterHelper.setRoomAndEnter(liveBean, plat, position);
    }

    @Override
    public CommonRefreshView getRefreshView() {
        return refreshView;
    }

    @Override
    public RefreshAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only runs if a room was opened at least once, since the helper exists only after
        // openLive.
        if (liveEnterHelper != null) {
            liveEnterHelper.reportRoomCharge();
        }
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_explore_live;
    }

    @Override
    protected void afterInit() {
        presenter = new CountryLivePresenter();
        presenter.attachView(this);
        refreshView = findViewById(R.id.explore_area_live_rv);
        ExploreAreaBean areaBean = getIntent().getParcelableExtra("exploreAreaBean");
        refreshView.setLayoutManager(new GridLayoutManager(activityContext, 2));
        refreshView.setEmptyLayoutId(R.layout.layout_no_data_default);
        final ItemDecoration decoration = new ItemDecoration(activityContext, 0, 5f, 0f);
        decoration.setOnlyOffsets(true);
        refreshView.setItemDecoration(decoration);
        adapter = new LiveDefaultAdapter(activityContext);
        adapter.setLoadListener(new OnItemClickListener<LiveBean>() {
            @Override
            public void onItemClick(LiveBean liveBean, int position) {
                // Rooms opened from this screen are tagged with the "liveExplore" source.
                openLive(liveBean, "liveExplore", position);
            }
        });
        // Without an area bean there is no title and nothing is loaded, so the list stays on its
        // empty layout.
        if (areaBean != null) {
            setTitleText(areaBean.getName());
            presenter.loadCountryLives(areaBean.getCode());
        }
    }
}
