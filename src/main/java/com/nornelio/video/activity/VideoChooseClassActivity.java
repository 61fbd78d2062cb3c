/*
 * Shows the list of video categories and returns the one the user taps. afterInit reads an
 * optional video id from the intent and passes it to the adapter, which manages its own loading.
 * The activity is also handed to the adapter as its load listener. onItemClick sends the
 * category's id and name back with RESULT_OK and finishes.
 */
package com.nornelio.video.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.bean.VideoClassBean;
import com.nornelio.common.utils.StringResources;
import com.nornelio.video.R;
import com.nornelio.video.adapter.VideoChooseClassAdapter;

import picker.OnItemClickListener;

public class VideoChooseClassActivity extends AbsActivity implements OnItemClickListener<VideoClassBean> {
    
    private RecyclerView recyclerView;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_video_choose_class;
    }
    
    @Override
    protected void afterInit() {
        setTitleText(StringResources.getString(R.string.video_choose_class));
        // The video id is 0 when the intent has no "videoId" extra.
        int videoId = getIntent().getIntExtra("videoId", 0);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activityContext, RecyclerView.VERTICAL, false));
        RefreshAdapter<VideoClassBean> adapter = new VideoChooseClassAdapter(activityContext, videoId);
        // The activity itself is passed as the adapter's load listener.
        adapter.setLoadListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(VideoClassBean bean, int position) {
        Intent intent=new Intent();
        intent.putExtra("videoId", bean.getId());
        intent.putExtra("className", bean.getName());
        setResult(RESULT_OK, intent);
        finish();
    }

}
