/*
 * Shows a bottom sheet of recommended live rooms for the room identified by liveUid, with back and
 * leave buttons. The layout is inflated in onCreateView, then init wires the buttons and gives the
 * refresh view a data helper that lazily builds the adapter, fetches one fixed-size recommendation
 * list, parses it and caches it. Tapping a recommended room dismisses the sheet and hands the room
 * to the host activity.
 */
package com.nornelio.live.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.custom.ItemDecoration;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.live.adapter.LiveRecommonedAdapter;
import com.nornelio.live.bean.LiveBean;

import api.LiveApi;
import app.livechat.LiveBeanCache;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LevelRoomLiveDialogFragment extends AbsDialogFragment{

    /**
     * Supplied by the caller and run when the leave button is tapped; the dialog itself does
     * nothing else on leave.
     */
    private View.OnClickListener leaveClickListener;
    private String liveUid;
    private TextView leaveButton;
    protected CommonRefreshView refreshView;
    /**
     * Number of rooms requested per fetch; with the two-column grid this fills two rows.
     */
    private final int pageSize = 4;
    private LiveRecommonedAdapter adapter;

    public LevelRoomLiveDialogFragment(String liveUid, View.OnClickListener leaveClickListener) {
        this.liveUid = liveUid;
        this.leaveClickListener = leaveClickListener;
    }

    /** As the system recreates it: leave ends the room as the screen's own exit does. */
    public LevelRoomLiveDialogFragment() {
        leaveClickListener = v -> ((LiveAudienceActivity) mContext).exitRoom();
    }

    private void onBackClick(View view) {
        dismiss();
    }
    /**
     * The caller's listener receives leaveButton as its view, so leaveButton must already be bound
     * by init; a null listener would throw here.
     */
    private void onLeaveClick(View view) {
        leaveClickListener.onClick(leaveButton);
    }
    /**
     * Dismisses first, then switches room; the cast means the host must be a LiveAudienceActivity,
     * or this throws ClassCastException. The position is not used.
     */
    private void enterLiveRoom(LiveBean bean, int position){
        dismiss();
        ((LiveAudienceActivity)mContext).changeRoomBean(bean);
    }
    /**
     * Runs from onActivityCreated, after onCreateView has inflated the layout, so the views looked
     * up here exist.
     */
    private void init() {
        refreshView = findViewById(R.id.refreshView);
        refreshView.setLayoutManager(new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false));
        leaveButton = findViewById(R.id.tv_leave);

        findViewById(R.id.tv_back).setOnClickListener(this::onBackClick);
        leaveButton.setOnClickListener(this::onLeaveClick);

        // Offsets only, so items get spacing with no painted divider.
        ItemDecoration itemDecoration = new ItemDecoration(mContext,Color.TRANSPARENT,5, 0);
        itemDecoration.setOffsetsOnly(true);
        refreshView.setItemDecoration(itemDecoration);

        refreshView.setDataHelper(new CommonRefreshView.DataHelper2<LiveBean>() {
            @Override
            public RefreshAdapter<LiveBean> getAdapter() {
                // Built once and reused on later calls, so the item click listener is attached
                // only once.
                if (adapter == null) {
                    adapter = new LiveRecommonedAdapter(mContext);
                    adapter.setLoadListener(new picker.OnItemClickListener<LiveBean>() {
                        @Override
                        public void onItemClick(LiveBean bean, int position) {
                            enterLiveRoom(bean, position);
                        }
                    });
                }
                return adapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                LiveApi.getLevelRecommendList(liveUid, pageSize, callback);
            }

            @Override
            public void onRefreshSuccess(List<LiveBean> list, int listCount) {
                // Stores the fresh list in the shared cache under this key, replacing whatever the
                // refresh put there before; failures and load-more results are not cached.
                LiveBeanCache.getInstance().putLiveList("liveEndRecmmend", list);
            }

            @Override
            public void onRefreshFailure() {
            }

            @Override
            public void onLoadMoreSuccess(List<LiveBean> list, int listCount) {
            }

            @Override
            public void onLoadMoreFailure() {
            }

            @Override
            public List<LiveBean> processData(String[] info) {
                // Only the first string is parsed, as a JSON array of LiveBean. A null or empty
                // array, a null first entry or a parse error all yield an empty list rather than
                // null.
                if (info != null && info.length > 0 && info[0] != null) {
                    try {
                        return JSON.parseArray(info[0], LiveBean.class);
                    } catch (JSONException e) {
                        JsonLog.logException("LiveEndViewAudienceH:", e);
                    }
                }
                return new ArrayList<>();
            }
        });

        refreshView.initData();
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_level_recommend_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WeakReference<Activity> activityWeakReference = new WeakReference<>(getActivity());
        // The reference is read back at once, so mContext ends up holding the activity directly.
        mContext = activityWeakReference.get();

        // Inflated with no parent, so the size comes from setWindowAttributes rather than from
        // layout params.
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LiveApi.cancel("getHuanBatch");
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim2);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Fixed height of 480dp, converted to pixels; the sheet is full width and pinned to the
        // bottom.
        params.height = DensityUtils2.dp2px(480);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }
}
