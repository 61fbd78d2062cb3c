/*
 * End-of-broadcast screen for the audience: it shows the finished anchor's name and avatars, the
 * follow state and a two-column grid of recommended live rooms. bindAnchor must run first, because
 * it stores the anchor uid that both the recommendation request and the follow button use; it then
 * triggers the first refresh and the follow-state query. Tapping a recommendation leaves the
 * current room and launches the audience activity for the chosen one. onDestroy cancels pending
 * requests by tag.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.ClickUtil;
import com.nornelio.common.utils.ErrorLogHelper;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.views.BaseView;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveAnchorActivity;
import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.live.adapter.LiveRecommonedAdapter;
import com.nornelio.live.bean.LiveBean;

import app.imageloader.ImageLoader;
import api.LiveApi;
import app.livechat.LiveBeanCache;
import picker.OnItemClickListener;
import picker.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class LiveEndAudienceView extends BaseView implements View.OnClickListener {

    private ImageView avatarView;
    private TextView nameView;
    private TextView durationView;
    private TextView votesView;
    private TextView watchNumView;
    private LiveRecommonedAdapter recommendAdapter;
    private FrameAvatar frameAvatar;
    /**
     * Set by bindAnchor and null until then, so refreshing or following before binding passes a
     * null uid to the request.
     */
    private String anchorUid;
    private TextView attentionView;
    private TextView timeLeftView;
    protected CommonRefreshView refreshView;
    /**
     * Column count for the grid of recommended rooms.
     */
    private final int spanCount = 2;
    Handler handler;
    Runnable handlerTask;


    public LiveEndAudienceView(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_end_audience;
    }

    @Override
    public void initViews() {
        timeLeftView = (TextView) findView(R.id.time_left);
        avatarView = (ImageView) findView(R.id.avatar_1);
        frameAvatar = (FrameAvatar) findView(R.id.avatar_2);
        nameView = (TextView) findView(R.id.name);
        durationView = (TextView) findView(R.id.duration);
        votesView = (TextView) findView(R.id.votes);
        watchNumView = (TextView) findView(R.id.watch_num);
        findView(R.id.btn_back).setOnClickListener(this);
        findView(R.id.tv_change_list).setOnClickListener(this);
        attentionView = (TextView) findView(R.id.tv_attention);
        refreshView = (CommonRefreshView) findView(R.id.refreshView);
        attentionView.setOnClickListener(this);
        refreshView.setLayoutManager(new GridLayoutManager(mContext, spanCount, GridLayoutManager.VERTICAL, false));
        refreshView.setDataHelper(new CommonRefreshView.DataHelper2<LiveBean>() {


            @Override
            public RefreshAdapter<LiveBean> getAdapter() {
                // The adapter is created once, on the first request, and reused by later
                // refreshes; its click handler is attached only at that point.
                if (recommendAdapter == null) {
                    recommendAdapter = new LiveRecommonedAdapter(mContext);
                    recommendAdapter.setLoadListener(new OnItemClickListener<LiveBean>() {
                        @Override
                        public void onItemClick(LiveBean bean, int position) {
                            enterRecommendedRoom(bean, "liveEndRecmmend", position);
                        }
                    });
                }
                return recommendAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                // The page number is ignored; every load requests recommendations for the bound
                // anchor with the fixed argument 2.
                LiveApi.getRecommendLives(anchorUid, 2, callback);
            }

            @Override
            public List<LiveBean> processData(String[] info) {
                // Only the first info entry is parsed, as a LiveBean array. A missing entry or
                // malformed JSON yields an empty list, and malformed JSON is also logged.
                if (info != null && info.length > 0 && info[0] != null) {
                    try {
                        return JSON.parseArray(info[0], LiveBean.class);
                    } catch (JSONException e) {
                        ErrorLogHelper.logException("LiveEndViewAudienceH:" , e);
                    }
                }
                return new ArrayList<>();
            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onRefreshSuccess(List<LiveBean> list, int listCount) {
                // Caches the refreshed list under the same source key that is passed when a
                // recommended room is launched.
                LiveBeanCache.getInstance().putLiveList("liveEndRecmmend",list);
            }

            @Override
            public void onLoadMoreSuccess(List<LiveBean> list, int loadItemCount) {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
    }

    public void bindAnchor(LiveBean bean, String durationString) {
        if (bean != null) {
            nameView.setText(bean.getUserNiceName());
            anchorUid = bean.getUid();
            // The blurred avatar fills the background and the framed avatar sits in front of it;
            // any exception from image loading is ignored so that binding still completes.
            try {
                ImageLoader.loadUrlBlurred(mContext, bean.getAvatar(), avatarView);
                frameAvatar.setAvatarAndFrame(bean.getAvatar(), bean.getFrameThumb());
                frameAvatar.setAvatarMargins(20, 20, 0);
            } catch (Exception ex) {
            }
        }
        mParentView.postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 500);
        // Loads the first recommendation page using the uid stored just above.
        refreshView.refresh();

        // The follow-state query is skipped when the uid is null or "0".
        if (bean != null && bean.getUid() != null && !bean.getUid().equals("0")) {
            CommonHttpUtil.checkBlack(bean.getUid(), new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    if (info != null && info.length > 0 && info[0] != null) {
                        try {
                            JSONObject obj = JSON.parseObject(info[0]);
                            // The server flag is stored as the connection mode only when the key
                            // is present.
                            if(obj.containsKey("is_pink_vip")) {
                                CommonAppConfig.getInstance().setConnectionMode(obj.getIntValue("is_pink_vip"));
                            }
                            // A missing isattent key reads as 0, so the button shows follow and
                            // stays enabled; a value of 1 shows followed and disables the button.
                            boolean attention = obj.getIntValue("isattent") == 1;
                            if (attention) {
                                attentionView.setText(R.string.followed);
                                attentionView.setEnabled(false);
                            } else {
                                attentionView.setText(R.string.follow);
                                attentionView.setEnabled(true);
                            }
                        } catch (JSONException e) {
                            ErrorLogHelper.logException("LiveEndViewAudienceH:" , e);
                        }
                    }
                }


            });
        }
    }




    /**
     * The host must be a LiveAudienceActivity. The player is refreshed and the current room exited
     * before the new room is launched with its grid position and the recommendation source key.
     */
    public void enterRecommendedRoom(LiveBean bean, String mFrom, int position) {
        ((LiveAudienceActivity) mContext).refreshPlayer();
        ((LiveAudienceActivity) mContext).exitRoom();
        LiveAudienceActivity.launch(mContext, bean, bean.getType(), 0, "liveEndRecmmend", position, 0);
    }

    @Override
    public void onClick(View v) {
        // A click that comes too fast after the last one only shows a toast and does nothing else.
        if(ClickUtil.isFastClick()) {
            ToastUtil.showToast("too fast click");
            return;
        }

        int id = v.getId();
        // Change-list reloads the recommendations for the same anchor.
        if (id == R.id.tv_change_list) {
            refreshView.refresh();
        } else if (id == R.id.btn_back) {
            // exit room
            if (mContext instanceof LiveAnchorActivity) {
                ((LiveAnchorActivity) mContext).goBack();
            } else if (mContext instanceof LiveAudienceActivity) {
                ((LiveAudienceActivity) mContext).exitRoom();
            }

        } else if (id == R.id.tv_attention) {
            // The button flips to followed only when the callback reports 1; any other result
            // leaves it unchanged.
            CommonHttpUtil.setAttention(anchorUid, new ResultCallback<Integer>() {
                @Override
                public void callback(Integer event) {
                    if (event == 1) {
                        attentionView.setText(R.string.followed);
                        attentionView.setEnabled(false);
                    }
                }
            });

        }
    }



    @Override
    public void onDestroy() {
        // Any pending handler task is removed, and requests are cancelled by their tags.
        if (handler != null)
            handler.removeCallbacks(handlerTask);
        LiveApi.cancelRequest("getHuanBatch");
        LiveApi.cancelRequest("checkBlack");
    }
}
