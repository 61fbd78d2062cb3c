/*
 * Bottom-anchored, full-screen dialog that lets the user report one video, identified by the
 * "videoId" argument. onActivityCreated binds the views and starts loadReportTypes. Its
 * asynchronous callback builds the adapter and registers this fragment as the adapter's selection
 * listener. onReportTypeSelected then builds the reason text and sends it with reportCallback. On
 * code 0 that callback closes the dialog; on any other code it shows the server message and leaves
 * the dialog open for another try.
 */
package com.nornelio.video.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.video.R;
import com.nornelio.video.adapter.VideoReportAdapter;
import com.nornelio.video.bean.VideoReportBean;

import java.util.Arrays;
import java.util.List;

import api.VideoHttpApi;
import picker.OnItemClickListener;

public class VideoReportFragment extends AbsDialogFragment implements OnItemClickListener<VideoReportBean>, VideoReportAdapter.OnReportTypeSelectedListener {

    private ImageView backButton;
    private RecyclerView reportList;
    private VideoReportAdapter reportAdapter;
    private String videoId;
    /**
     * One callback instance serves every submission. Only code 0 shows the resource toast and
     * dismisses; any other code shows the server's msg.
     */
    private HttpCallback reportCallback = new HttpCallback() {
        @Override
        public void onSuccess(int code, String msg, String[] info) {
            if (code == 0){
                ToastUtil.showResToast(R.string.video_report_tip_4);
                dismiss();
            }else {
                ToastUtil.showToast(msg);
            }
        }
    };

    @Override
    public void onItemClick(VideoReportBean bean, int position) {

    }

    /**
     * Acts only when code is 0 and info is non-empty; any other response leaves the list without
     * an adapter.
     */
    private void loadReportTypes(){
        VideoHttpApi.getReportTypes(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info != null && info.length > 0) {
                    try {
                        // Arrays.toString joins the entries as "[a, b]". When each entry is a JSON
                        // object string, the result is one JSON array, for example {"{\"id\":1}",
                        // "{\"id\":2}"} becomes "[{\"id\":1}, {\"id\":2}]". Parse errors are only
                        // logged.
                        List<VideoReportBean> list = JSON.parseArray(Arrays.toString(info), VideoReportBean.class);
                        reportAdapter = new VideoReportAdapter(mContext, list);
                        reportAdapter.setReportTypeListener(VideoReportFragment.this);
                        // The guard keeps a late response from touching a list view that was never
                        // bound.
                        if (reportList != null) {
                            reportList.setAdapter(reportAdapter);
                        }
                    } catch (JSONException e) {
                        JsonLog.logException("VideoReportF:", e);
                    }
                }
            }
        });
    }
    @Override
    public void onReportTypeSelected(VideoReportBean bean, String reportRemark) {
        // A null bean means no type was chosen, so a hint is shown and nothing is sent.
        if (bean == null) {
            ToastUtil.showResToast(R.string.video_report_tip_3);
            return;
        }
        // The reason is the type name plus the optional remark, for example name "Spam" and remark
        // "fake" give "Spam fake". An empty remark sends the name alone.
        String reasonType = bean.getName();
        if (!TextUtils.isEmpty(reportRemark)) {
            reasonType = reasonType + " " + reportRemark;
        }
        VideoHttpApi.reportVideo(videoId, bean.getId(), reasonType, reportCallback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_report_type;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requires arguments carrying "videoId", which the share dialog's report action supplies.
        Bundle obj = getArguments();
        videoId = obj.getString("videoId");
        backButton = findViewById(R.id.btn_back);
        TextView titleView = findViewById(R.id.titleView);
        titleView.setText(getString(R.string.report));
        reportList = findViewById(R.id.recyclerView);
        reportList.setHasFixedSize(true);
        reportList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Loading starts only after the list and its layout manager exist, so the callback can
        // attach the adapter at once.
        loadReportTypes();
    }


    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        // Fills the whole window from the bottom and slides in with bottomToTopAnim.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }
}
