/*
 * Shows one paged contribution ranking for a live room, ranked either by hearts or by coins, and
 * pins the viewing user's own rank above it. onCreateView reads the mode and ids from the
 * arguments, builds the adapter once, and hands CommonRefreshView a DataHelper2. Its requestData
 * picks the ranking endpoint, and its convertData parses each response page into beans while also
 * filling the self row from the same response. Tapping a row opens that user's profile, and
 * onDestroy cancels the pending request of the active mode.
 */
package com.nornelio.live.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.custom.GradeView;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.SexIconUtil;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.live.R;
import com.nornelio.live.adapter.ContributeDialogListAdapter;
import com.nornelio.live.bean.LiveContributeListBean;

import java.util.ArrayList;
import java.util.List;

import api.LiveApi;

import picker.OnItemClickListener;

public class ContributionFragment extends Fragment implements OnItemClickListener<LiveContributeListBean> {
    protected CommonRefreshView refreshView;
    protected ContributeDialogListAdapter adapter;
    /**
     * 1 selects the heart ranking; any other value, including 0 when the argument is absent,
     * selects the coin ranking.
     */
    private int clickType;
    private String type;
    private String toUid;
    /**
     * Used only by the coin ranking request; note that it is read from the argument key
     * "streamID".
     */
    private String streamId;


    @SuppressLint("ResourceAsColor")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        type = bundle.getString("type");
        toUid = bundle.getString("toUid");
        streamId = bundle.getString("streamID");
        clickType = bundle.getInt("clickType");
        View rootView = inflater.inflate(R.layout.contributionfragment, null);
        // Created only if absent, so a recreated view reuses the same adapter instance along with
        // its loaded rows.
        if (null == adapter) {
            adapter = new ContributeDialogListAdapter(getContext(), 0, clickType);
            adapter.setLoadListener(this);
        }

        refreshView = rootView.findViewById(R.id.refreshView);
        refreshView.setEmptyLayoutId(R.layout.view_no_data_contribute);
        // The tip text is replaced only when the empty layout contains a tv_empty view; otherwise
        // the layout's own text stays.
        TextView tv = (TextView) refreshView.getEmptyLayout().findViewById(R.id.tv_empty);
        if (tv != null) {
            tv.setText(getString(R.string.not_received_gift_tip));
        }
        refreshView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager
                .VERTICAL, false));
        refreshView.setDataHelper(new CommonRefreshView.DataHelper2<LiveContributeListBean>() {

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                // clickType 1 ranks by hearts, otherwise by coins spent
                if (clickType == 1) {
                    LiveApi.getHeartRank(type, toUid, p, callback);
                } else {
                    LiveApi.getConsumeRank(type, toUid, streamId, p, callback);
                }
            }

            @Override
            public void onLoadMoreFailure() {

            }

            @Override
            public List<LiveContributeListBean> processData(String[] s) {
                // Only the first string of the response is parsed; a null array, an empty array or
                // a null first element yields an empty list.
                JSONObject obj = null;
                try {
                    if (s != null && s.length > 0 && s[0] != null) {
                        obj = JSON.parseObject(s[0]);
                        // The response object carries the page rows under "list" and the viewer's
                        // own entry under "self".
                        List<LiveContributeListBean> list = JSON.parseArray(obj.getString("list"),
                                LiveContributeListBean.class);
                        LiveContributeListBean bean = JSON.parseObject(obj.getString("self"),
                                LiveContributeListBean
                                        .class);
                        long allDiamonds = obj.getLongValue("allTotalcoin");
                        // The self row is shown only for a self entry with a non-empty nickname,
                        // so it stays hidden when the viewer has no named entry.
                        if (null != bean) {
                            if (!TextUtils.isEmpty(bean.getUserNiceName())) {
                                fillSelfRank(bean, rootView);
                            }
                        }
                        Log.e("log_result", "" + list);
                        return list != null ? list : new ArrayList<>();
                    }

                } catch (JSONException e) {
                    // Malformed JSON is logged and treated as an empty page.
                    JsonLog.logException("LiveListContributeVH:", e);
                }
                return new ArrayList<>();
            }

            @Override
            public void onRefreshSuccess(List<LiveContributeListBean> list, int listCount) {

            }

            @Override
            public void onLoadMoreSuccess(List<LiveContributeListBean> list, int loadItemCount) {

            }

            @Override
            public RefreshAdapter<LiveContributeListBean> getAdapter() {
                return adapter;
            }
        });
        refreshView.refresh();
        return rootView;
    }

    /**
     * Fills the pinned self row from the viewer's entry and makes it visible. It is called from
     * convertData whenever a response includes a named self entry, so every page load rewrites the
     * row.
     */
    private void fillSelfRank(LiveContributeListBean bean, View root) {
        View selfContainer = root.findViewById(R.id.rl_self);
        TextView order = root.findViewById(R.id.order);
        TextView rank = root.findViewById(R.id.tv_rank);
        FrameAvatar head = root.findViewById(R.id.avatar);
        TextView name = root.findViewById(R.id.name);
        TextView votes = root.findViewById(R.id.votes);
        ImageView sex = root.findViewById(R.id.sex);
        GradeView level = root.findViewById(R.id.level);
        selfContainer.setVisibility(View.VISIBLE);
        order.setText(String.valueOf(4));

        // An isranking value of 1 means the viewer is on the list, and the ranking number is
        // formatted into rank_self; any other value shows the not-on-list text.
        if (bean.getIsranking() == 1) {
            rank.setText(String.format(StringResources.getString(R.string.rank_self), bean.getRanking()));
        } else {
            rank.setText(StringResources.getString(R.string.not_on_list));
        }

        // A missing header frame is passed as an empty frame thumbnail.
        head.setAvatar(bean.getAvatarThumb(),
                bean.getHeader_frame() != null ? bean.getHeader_frame().getThumb() : "");
        name.setText(bean.getUserNiceName());
        // Heart mode shows the heart total with a heart icon at the start of the text; coin mode
        // shows the formatted coin total and leaves the drawable unchanged.
        if(clickType == 1){
            votes.setText(String.valueOf(bean.getHeartTotal()));
            Drawable drawable =getResources().getDrawable(R.mipmap.icon_live_heart);
            votes.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable,null,null,null);
        }else {
            votes.setText(StringUtils.formatCoin(bean.getTotalCoinFormat()));
        }

        sex.setImageResource(SexIconUtil.getSexIcon(bean.getSex()));
        level.setUserGrade(bean.getLevel());

        // When the entry is flagged list_invisible, the sex icon and level badge are hidden;
        // nothing in this method makes them visible again.
        if(bean.isList_invisible()){
            sex.setVisibility(View.GONE);
            level.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(LiveContributeListBean bean, int position) {
        // Opens the profile for the uid of the tapped row.
        RechargeNavigator.openUserProfile(getContext(), bean.getUid());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cancelled tag follows clickType, so only the endpoint this fragment used is
        // cancelled.
        if(clickType == 1){
            LiveApi.cancelRequest("liveHeartList");
        }else {
            LiveApi.cancelRequest("liveConsumeList");
        }

    }

}
