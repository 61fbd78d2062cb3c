/*
 * Lists the medals of one category, whose type and name arrive in a MedalBaseBean under the
 * "nomarlBean" extra, in a three-column grid. afterInit sets up the grid, the presenter and the
 * title. Every onResume asks MedalPresenter for that type's medals, so the list is fetched again
 * after returning from a details screen. Results come back through onMedalsLoaded, and a tap opens
 * MedalDetailsActivity for the tapped medal.
 */
package com.nornelio.main.activity;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listview.MedalListListener;

import com.nornelio.common.base.BaseMvpActivity;
import com.nornelio.main.R;
import com.nornelio.main.adapter.MedalChildAdapter;
import com.nornelio.main.bean.BaseMedalBean;
import com.nornelio.main.bean.MedalBaseBean;
import com.nornelio.main.presenter.MedalPresenter;

import java.util.List;

import mvp.MvpPresenter;

import picker.OnItemClickListener;

public class MedalChildActivity extends BaseMvpActivity implements MedalListListener, OnItemClickListener<BaseMedalBean> {

    private RecyclerView recyclerView;
    private MedalChildAdapter adapter;
    private MedalPresenter presenter;
    private MedalBaseBean medalBean;

    @Override
    public MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_medal_child;
    }

    @Override
    public void onMedalsLoaded(List<BaseMedalBean> list) {
        // Each non-empty result replaces the adapter. A null or empty list keeps the previous
        // adapter and its items on screen.
        if (list != null && list.size() > 0) {
            adapter = new MedalChildAdapter(activityContext, list);
            adapter.setOnItemClickListener(this);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void afterInit() {
        medalBean = (MedalBaseBean) getIntent().getParcelableExtra("nomarlBean");
        presenter = new MedalPresenter();
        presenter.attachView(this);
        recyclerView = findViewById(R.id.medal_child_rv);
        recyclerView.setLayoutManager(new GridLayoutManager(activityContext, 3));

        // Without the extra there is no title and onResume never loads anything, so the grid stays
        // empty.
        if (medalBean != null) {
            setTitleText(medalBean.getName());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (medalBean != null) {
            presenter.loadBaseMedals(medalBean.getType());
        }
    }

    @Override
    public void onItemClick(BaseMedalBean bean, int position) {
        // A medal with status 0 is sent to obtainMedal before the details screen opens. The bean
        // passed on is the one from the click, so it still carries status 0.
        if (bean.getStatus() == 0) {
            presenter.obtainMedal(bean.getId());
        }
        Intent intent = new Intent(activityContext, MedalDetailsActivity.class);
        // Only "baseMedal" and "medalName" are sent, so the details screen uses this bean directly
        // and never falls back to loading by id.
        intent.putExtra("baseMedal", bean);
        intent.putExtra("medalName", bean.getName());
        activityContext.startActivity(intent);
    }
}
