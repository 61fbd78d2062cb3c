/*
 * Shows a paged audience list for a live room and, for type "2", a noble membership panel above
 * it. onCreateView reads type, liveUid and roomId from the arguments, configures the panel and
 * empty layout by type, wires a LiveUserIconAdapter, and gives CommonRefreshView a DataHelper2
 * that requests and parses audience pages. Clicks and count changes are forwarded to the
 * AudienceListListener passed to setListener. The nums field is shared between convertData, which
 * caches the server total, and onDataLoaded, which reports it.
 */
package com.nornelio.live.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.StringResources;
import com.nornelio.live.R;
import com.nornelio.live.adapter.LiveUserIconAdapter;
import com.nornelio.live.bean.LiveContributeListBean;
import com.nornelio.live.bean.LiveUserGiftBean;

import java.util.ArrayList;
import java.util.List;

import api.LiveApi;

import app.imageloader.ImageLoader;

import picker.OnItemClickListener;

public class LiveAudienceListFragment extends Fragment implements OnItemClickListener<LiveContributeListBean> {
    protected CommonRefreshView refreshView;
    protected LiveUserIconAdapter iconAdapter;
    String type;
    String liveUid;
    String roomId;
    /**
     * Server-reported total from the last response that contained "nums"; it is never cleared, so
     * a later page without the key keeps the earlier value.
     */
    String nums;
    AudienceListListener listener;
    LinearLayout holderLayout;
    ConstraintLayout nobleLayout;
    TextView openNobleText;
    ImageView nobleGradeIcon;
    TextView contentText;

    /**
     * Opens the noble recharge screen for the current host, then notifies the listener so the
     * caller can react.
     */
    private void onOpenNobleClick(View view) {
        RechargeNavigator.openNobleRecharge(getContext(), null, liveUid);
        listener.onNobleOpenClick();
    }

    /**
     * Reports only the tapped user's id; the click is ignored when there is no listener or no
     * bean.
     */
    private void onIconClick(LiveUserGiftBean bean, int position) {
        if (listener == null || bean == null) return;
        listener.onUserIdClick(bean.getId());
    }

    /**
     * Passes the whole bean, which the listener receives as a UserBean.
     */
    private void onIconLongClick(LiveUserGiftBean bean) {
        if (listener == null || bean == null) return;
        listener.onUserClick(bean);
    }

    @Override
    public void onItemClick(LiveContributeListBean bean, int position) {
        RechargeNavigator.openUserProfile(getContext(), bean.getUid());
    }

    public void setListener(AudienceListListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ResourceAsColor")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_audience_list_fragment, null);
        refreshView = view.findViewById(R.id.refreshView);
        Bundle bundle = getArguments();
        type = bundle.getString("type");
        liveUid = bundle.getString("liveUid");
        roomId = bundle.getString("roomId");
        holderLayout = view.findViewById(R.id.ll_holder);
        nobleLayout = view.findViewById(R.id.cl_open_nocle);
        openNobleText = view.findViewById(R.id.tv_open_noble);
        nobleGradeIcon = view.findViewById(R.id.iv_noble_grade);
        contentText = view.findViewById(R.id.tv_content);
        nobleLayout.setOnClickListener(clickedView -> onOpenNobleClick(clickedView));
        // Type "2" is the noble variant: the panel is shown, and the list gets its own background
        // and a noble-specific empty layout. Every other type hides the panel and uses a white
        // background.
        if (type.equals("2")) {
            nobleLayout.setVisibility(View.VISIBLE);
            holderLayout.setBackgroundResource(R.mipmap.ic_live_audience_bottom_bg);
            // Members see a renew action, their expiry date and their grade icon; everyone else
            // sees the open action and an explanation.
            if (CommonAppConfig.getInstance().getUserInfo().getIsOpenNoble()) {
                openNobleText.setText(StringResources.getString(R.string.renew_now));
                contentText.setText(StringResources.getFormattedString(R.string.noble_due_date, CommonAppConfig
                        .getInstance().getUserInfo().getNoble().getExpire_time()));
                // The noble level string is parsed as an integer and used as the key into
                // nobleLevelIcons to pick the grade icon.
                ImageLoader.loadResourceImage(getContext(), CommonAppConfig.getInstance().nobleLevelIcons.get(Integer.parseInt(CommonAppConfig
                        .getInstance().getUserInfo().getNoble().getNoble_level())), nobleGradeIcon);
            } else {
                contentText.setText(StringResources.getString(R.string.noble_open_explain));
                openNobleText.setText(StringResources.getString(R.string.open_now));
            }
            refreshView.setEmptyLayoutId(R.layout.view_no_record_noble);
        } else {
            holderLayout.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            nobleLayout.setVisibility(View.GONE);
            refreshView.setEmptyLayoutId(R.layout.layout_no_data_default);
        }

        iconAdapter = new LiveUserIconAdapter(getContext(), type);
        // Single taps and the adapter's action listener go to separate handlers, which report an
        // id and a full bean respectively.
        iconAdapter.setLoadListener((bean, position) -> onIconClick(bean, position));
        iconAdapter.setActionListener(bean -> onIconLongClick(bean));
        refreshView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        refreshView.setDataHelper(new CommonRefreshView.DataHelper2<LiveUserGiftBean>() {

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                // The page number is the last argument here, after the callback.
                LiveApi.getAudienceList(roomId, liveUid, type, callback, p);
            }

            @Override
            public void onLoadMoreFailure() {

            }

            @Override
            public List<LiveUserGiftBean> processData(String[] s) {
                JSONObject obj = null;
                try {
                    if (s != null && s.length > 0 && s[0] != null) {
                        // Only the first response string is parsed; users are read from
                        // "userlist", and a null or empty response array yields an empty list.
                        Logger.logDebug("poke :" + s[0]);
                        obj = JSON.parseObject(s[0]);
                        // The total is stored only when the key exists, so a response without it
                        // does not reset the cached value.
                        if (obj.containsKey("nums")) {
                            nums = obj.getString("nums");
                        }
                        return JSON.parseArray(obj.getString("userlist"), LiveUserGiftBean.class);

                    }
                } catch (JSONException e) {
                    // Malformed JSON is logged and treated as an empty page.
                    JsonLog.logException("LiveUserIconF:", e);
                }
                return new ArrayList<>();
            }

            @Override
            public void onRefreshSuccess(List<LiveUserGiftBean> list, int listCount) {
                // After a refresh in noble mode, the count is taken from all of the adapter's
                // current items rather than only from the new page.
                if (listener != null && iconAdapter != null) {
                    if (type.equals("2")) {
                        listener.onCountChanged("" + iconAdapter.getItems().size());
                    } else {
                        listener.onTotalChanged(TextUtils.isEmpty(nums) ? "" + list.size() : nums);
                    }
                }
            }

            @Override
            public void onLoadMoreSuccess(List<LiveUserGiftBean> list, int loadItemCount) {
                if (listener != null) {
                    if (type.equals("2")) {
                        // Noble mode reports all of the adapter's items through onCountChanged. Other
                        // types report through onTotalChanged: for example, nums "37" with 20 rows
                        // gives "37", while no nums gives "20".
                        listener.onCountChanged("" + (iconAdapter != null ? iconAdapter.getItems().size() : list.size()));
                    } else {
                        // prefer the server-side total when present
                        listener.onTotalChanged(TextUtils.isEmpty(nums) ? "" + list.size() : nums);
                    }
                }
            }

            @Override
            public RefreshAdapter<LiveUserGiftBean> getAdapter() {
                return iconAdapter;
            }
        });
        refreshView.refresh();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged "getUserList", which is the tag this fragment cancels for its
        // audience request.
        LiveApi.cancelRequest("getUserList");
    }

    /**
     * Callbacks to the hosting screen: user taps reported by id or by bean, the total and count
     * texts, and taps on the noble panel.
     */
    public interface AudienceListListener {
        void onUserIdClick(String userId);

        void onUserClick(UserBean userBean);

        void onTotalChanged(String count);

        void onCountChanged(String count);

        void onNobleOpenClick();
    }
}
