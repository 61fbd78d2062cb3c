/*
 * Lets the user pick a local video from a four-column grid and returns its path and duration to
 * the caller. afterInit loads the device's videos asynchronously and then shows either the grid or
 * an empty view. Tapping an item copies its content into the app's video folder before the result
 * is set. onDestroy cancels the loader and clears the view references, so a callback that arrives
 * late finds them null and skips its work.
 */
package com.nornelio.video.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.BaseAppContext;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.custom.ItemDecoration;
import com.nornelio.common.utils.FileCopyUtil;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.DateUtils;
import com.nornelio.common.utils.StringResources;
import com.nornelio.video.R;
import com.nornelio.video.adapter.VideoChooseAdapter;
import com.nornelio.video.bean.VideoChooseBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import app.media.VideoLoader;
import picker.OnItemClickListener;
import picker.ResultCallback;

public class VideoChooseActivity extends AbsActivity implements OnItemClickListener<VideoChooseBean> {

    private RecyclerView recyclerView;
    private VideoLoader loader;
    private long duration;
    private View emptyView;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_video_choose;
    }
    
    @Override
    protected void afterInit() {
        setTitleText(StringResources.getString(R.string.video_local));
        // The duration extra is read in milliseconds, with a default of 15 * 1000 = 15000.
        duration = getIntent().getLongExtra("videoDuration", 15 * 1000);
        emptyView = findViewById(R.id.no_data);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(activityContext, 4, RecyclerView.VERTICAL, false));
        ItemDecoration itemDecoration = new ItemDecoration(activityContext, 0, 1.0F, 1.0F);
        // The decoration only adds spacing offsets around grid cells.
        itemDecoration.setItemOffsetsOnly(true);
        recyclerView.addItemDecoration(itemDecoration);
        loader = new VideoLoader();

        loader.loadVideos(new ResultCallback<List<VideoChooseBean>>() {
            @Override
            public void callback(List<VideoChooseBean> videoList) {
                // The adapter is set only for a non-empty list. A null or empty result shows the
                // empty view instead.
                if (videoList != null && videoList.size() != 0) {
                    // The null checks cover a callback that arrives after onDestroy has cleared
                    // these fields.
                    if (recyclerView != null) {
                        final VideoChooseAdapter adapter = new VideoChooseAdapter(activityContext, videoList);
                        adapter.setOnItemClickListener(VideoChooseActivity.this);
                        recyclerView.setAdapter(adapter);
                    }
                } else {
                    if (emptyView != null && emptyView.getVisibility() != View.VISIBLE) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(VideoChooseBean bean, int position) {
        try (InputStream inputStream = BaseAppContext.instance.getContentResolver().openInputStream(bean.getUri())) {
            CommonAppConfig appConfig=CommonAppConfig.getInstance();
            String filepath = appConfig.videoPath;
            File outFile = new File(filepath);
            Logger.logError("VideoChooseActivity","filepath = "+outFile.getAbsolutePath());
            // The folder is created along with any missing parents. The mkdirs result is only
            // logged.
            if(!outFile.exists()){
                boolean mkdir = outFile.mkdirs();
                Logger.logError("VideoChooseActivity","mkdir = "+mkdir);
            }
            // The copy is named from the current timestamp, so each tap writes a separate file.
            filepath = DateUtils.getTimestamp() + ".mp4";
            File videofile=new File(outFile,filepath);
            videofile.createNewFile();
            try (FileOutputStream outputStream = new FileOutputStream(videofile)) {
                FileCopyUtil.copy(inputStream,outputStream,videofile);
            }
            Intent intent=new Intent();
            // videoPath is set to the copied file and videoPathReal to the bean's video path.
            intent.putExtra("videoPath",videofile.getAbsolutePath());
            intent.putExtra("videoPathReal",bean.getVideoPath());
            intent.putExtra("videoDuration",bean.getDuration());
            setResult(RESULT_OK,intent);
            finish();
        }catch (IOException e){
            Logger.logError("VideoChooseActivity" ,e.toString());
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the loader stops pending work before the references are cleared.
        if (loader != null) {
            loader.cancel();
        }
        loader = null;
        recyclerView = null;
        emptyView = null;
        super.onDestroy();
    }

}
