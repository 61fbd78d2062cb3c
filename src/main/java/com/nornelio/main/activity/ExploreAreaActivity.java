/*
 * Lists the explore areas in a vertical CommonRefreshView. The RefreshableView getters let the
 * attached ExploreAreaPresenter reach the refresh view and adapter when it loads. Tapping an area
 * opens ExploreLiveActivity with that area.
 */
package com.nornelio.main.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.base.BaseMvpActivity;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.custom.ItemDecoration;
import com.nornelio.main.R;
import com.nornelio.main.adapter.ExploreAreaAdapter;
import com.nornelio.main.bean.ExploreAreaBean;
import com.nornelio.main.presenter.ExploreAreaPresenter;

import mvp.MvpPresenter;

import picker.OnItemClickListener;

import app.listview.RefreshableView;

public class ExploreAreaActivity extends BaseMvpActivity implements RefreshableView {
    private CommonRefreshView refreshView;
    private ExploreAreaAdapter adapter;
    private ExploreAreaPresenter presenter;

    @Override
    public MvpPresenter getPresenter() {
        return presenter;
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
    protected int getLayoutId2() {
        return R.layout.activity_explore_area;
    }

    @Override
    protected void afterInit() {
        // The presenter is attached before any view is found, and loading starts only at the end,
        // after the refresh view and adapter exist.
        presenter = new ExploreAreaPresenter();
        presenter.attachView(this);
        refreshView = findViewById(R.id.explore_area_rv);
        refreshView.setLayoutManager(new LinearLayoutManager(activityContext));
        refreshView.setEmptyLayoutId(R.layout.layout_no_data_default);
        ItemDecoration decoration = new ItemDecoration(activityContext, 0, 0f, 10f);
        decoration.setOnlyOffsets(true);
        refreshView.setItemDecoration(decoration);
        adapter = new ExploreAreaAdapter(activityContext);
        adapter.setLoadListener(new OnItemClickListener<ExploreAreaBean>() {
            @Override
            public void onItemClick(ExploreAreaBean bean, int position) {
                // The whole area bean is passed on; the next screen uses its name as the title and
                // its code to load lives.
                ExploreLiveActivity.start(activityContext, bean);
            }
        });

        presenter.loadExploreAreas();
    }
}
