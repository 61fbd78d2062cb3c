/*
 * Shows a vertical list for picking a live category and returns the choice to the caller.
 * onItemClick puts the chosen bean's id and name into the result intent under "classID" and
 * "className", then finishes. afterInit sets the title, configures the RecyclerView and fetches
 * the shared app config.
 */
package com.nornelio.live.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.bean.ConfigBean;
import com.nornelio.common.bean.LiveClassBean;
import com.nornelio.common.utils.StringResources;
import com.nornelio.live.R;

import picker.OnItemClickListener;
import picker.ResultCallback;

/**
 * 直播选择分类
 */

public class LiveChooseClassActivity extends AbsActivity implements OnItemClickListener<LiveClassBean> {

    private RecyclerView recyclerView;

    @Override
    public void onItemClick(LiveClassBean bean, int position) {
        Intent intent = new Intent();
        intent.putExtra("classID", bean.getId());
        intent.putExtra("className", bean.getName());
        // RESULT_OK marks a real pick; leaving by back returns the default cancelled result
        // without this intent.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_live_choose_class;
    }

    @Override
    protected void afterInit() {
        setTitleText(StringResources.getString(R.string.live_class_choose));
        recyclerView = findViewById(R.id.recyclerView);
        // A fixed size lets RecyclerView skip re-measuring itself when the adapter contents
        // change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, false));

        Intent intent = getIntent();
        int chooseID = intent.getIntExtra("classID", 0);
        CommonAppConfig.getInstance().fetchConfig(new picker.ResultCallback<ConfigBean>() {

            @Override
            public void callback(ConfigBean object) {

            }
        });
    }
}
