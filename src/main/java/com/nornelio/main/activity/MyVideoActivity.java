/*
 * Shows the current user's videos in a MyVideoViewHolder placed in the container. The right-hand
 * image opens VideoRecordActivity after asking for camera and media permissions through
 * ProcessFragmentHelper. The view holder and the helper are released on back press and again in
 * onDestroy.
 */
package com.nornelio.main.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.utils.ProcessFragmentHelper;
import com.nornelio.common.utils.StringResources;
import com.nornelio.main.R;
import com.nornelio.main.views.MyVideoViewHolder;
import com.nornelio.video.activity.VideoRecordActivity;

/**
 * 视频管理
 */
public class MyVideoActivity extends AbsActivity {


    private ProcessFragmentHelper permissionHelper;
    /**
     * Built once on first use and then reused as the action handed to requestPermissions.
     */
    private Runnable openRecordTask;

    /**
     * Back press and onDestroy both call this. Nulling myVideoView makes the second call skip its
     * release, while dismissProcess runs every time.
     */
    private void releaseResources() {
        if (myVideoView != null) {
            myVideoView.release();
        }
        myVideoView = null;
        if(permissionHelper!=null){
            permissionHelper.dismissProcess();
        }

    }
    @Override
    public void onBackPressed() {
        releaseResources();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        releaseResources();
        super.onDestroy();
    }

    private MyVideoViewHolder myVideoView;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_my_video;
    }

    @Override
    protected void afterInit() {
        setTitleText(StringResources.getString(R.string.video_my_video));
        // Lists the videos of the logged-in user id taken from CommonAppConfig.
        myVideoView = new MyVideoViewHolder(activityContext,
                (ViewGroup) findViewById(R.id.container), CommonAppConfig.getInstance().getUserId());
        myVideoView.addToParent();
        myVideoView.subscribeActivityLifeCycle();
        myVideoView.loadData();
        findViewById(R.id.image_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermissionsAndRecord();
            }
        });
        // Created last in afterInit; the record button's handler depends on it.
        permissionHelper = new ProcessFragmentHelper(this);

    }

    private void requestPermissionsAndRecord() {
        if (openRecordTask == null) {
            openRecordTask = new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(activityContext, VideoRecordActivity.class));
                }
            };
        }
        String[] permissions;
        // Android 13 (API 33) moved media read access to READ_MEDIA_AUDIO and READ_MEDIA_VIDEO.
        // Newer devices therefore ask for those plus CAMERA and RECORD_AUDIO, and older ones for
        // the external storage permissions plus CAMERA and RECORD_AUDIO.
        if (Build.VERSION.SDK_INT >= 33) {
            permissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
            };
        }

        permissionHelper.requestPermissions(permissions, openRecordTask);
    }


}
