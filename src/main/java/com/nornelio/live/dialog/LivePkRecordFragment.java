/*
 * Shows the user's PK record: counts, win rate and best record above a paged list of past PK
 * entries. CommonRefreshView pulls pages through DataHelper2. Its parseResult also writes the
 * summary fields into the header views on every page. The history view reloads from the start, and
 * the back view reports an action code to a PkRecordListener and closes.
 */
package com.nornelio.live.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.custom.CircleProgress;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.custom.WaveLoadingView;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DensityUtils;
import com.nornelio.live.R;
import com.nornelio.live.adapter.LiveUserPkRecordAdapter;
import com.nornelio.live.bean.PkRecordBean;

import java.util.List;

import api.LiveApi;

import listener.PkRecordListener;

public class LivePkRecordFragment extends AbsDialogFragment{

    private CircleProgress progress;
    private PkRecordListener listener;
    protected CommonRefreshView refreshView;
    protected LiveUserPkRecordAdapter adapter;
    private TextView winRecordText, percentText, sceneText;
    private WaveLoadingView waveView;

    public void setListener(PkRecordListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pk_record;
    }

    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // With no listener set, nothing happens and the dialog stays open. Otherwise a click
            // on back reports 2016, and any handled click closes the dialog.
            if (listener == null ) {
                return;
            }
            int id = v.getId();
            if (id == R.id.back) {
                listener.onRecordAction(2016);
            }
            dismiss();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        // This local shadows the listener field only here; BackClickListener reads the fragment's
        // field.
        BackClickListener listener = new BackClickListener();
        findViewById(R.id.back).setOnClickListener(listener);
        progress = findViewById(R.id.progress);
        // With a max of 100, the value 100 - win_point set later reads directly as a percentage of
        // the ring.
        progress.setMaxProgress(100f);
        refreshView = findViewById(R.id.refreshView);
        winRecordText = findViewById(R.id.tv_win_record);
        sceneText = findViewById(R.id.tv_sence);
        waveView = findViewById(R.id.waveload);
        percentText = findViewById(R.id.percent);
        findViewById(R.id.tv_persent_mark);
        refreshView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        refreshView.setDataHelper(new CommonRefreshView.DataHelper2<PkRecordBean>() {
            @Override
            public RefreshAdapter<PkRecordBean> getAdapter() {
                if (adapter == null) {
                    adapter = new LiveUserPkRecordAdapter(mContext);
                }
                return adapter;
            }

            @Override
            public void loadData(int pageIndex, HttpCallback httpCallback){
                // LiveApi.getPkRecord takes the callback first and the page index second.
                LiveApi.getPkRecord(httpCallback, pageIndex);
            }

            @Override
            public List<PkRecordBean> processData(String[] info) {
                try {
                    // info[0] is one object carrying num, win_point and max beside the "list"
                    // array, so the header is rewritten from whichever page arrives last.
                    JSONObject object = JSON.parseObject(info[0]);
                    sceneText.setText(object.getString("num"));
                    int winPercent = object.getInteger("win_point");
                    // The ring takes the complement while the wave and label take the rate itself,
                    // e.g. a win_point of 65 sets the ring to 35, the wave to 65 and the label to
                    // "65".
                    progress.setCurProgress(100 - winPercent);
                    waveView.setPercent(winPercent);
                    percentText.setText(winPercent + "");
                    winRecordText.setText(object.getString("max"));
                    return JSON.parseArray(object.getString("list"), PkRecordBean.class);
                }catch (Exception e){
                    progress.setCurProgress(20);
                    waveView.setPercent(20);
                }
                return null;
            }

            @Override
            public void onLoadMoreFailure() {

            }

            @Override
            public void onRefreshSuccess(List<PkRecordBean>  data, int dataCount) {

            }

            @Override
            public void onLoadMoreSuccess(List<PkRecordBean>  data, int dataCount) {

            }

            @Override
            public void onRefreshFailure() {

            }
        });
        refreshView.initData();
        // Tapping history calls initData again, the same call that started the first load.
        findViewById(R.id.history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshView.initData();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending record request under the LIVE.PK_RECORD tag.
        LiveApi.cancelRequest("LIVE.PK_RECORD");
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Fixed 497 dp high, full-width sheet at the bottom with the bottom-to-top animation.
        params.height = DensityUtils.dpToPx(497);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

}
