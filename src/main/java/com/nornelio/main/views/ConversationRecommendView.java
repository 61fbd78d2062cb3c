/*
 * Shows the conversation list screen, with an optional top panel of recommended users who can all
 * be greeted in one tap. initView builds a ConversationListView inside the container frame and
 * loads it. onShow, which onHide and onResume also run, asks for the cloud token again when none
 * is stored. It builds the recommend panel once, and only while this user's one-key-hi preference
 * is unset. The panel fetches users asynchronously and shows at most six in a three-column grid.
 * Its send button messages every listed user through RongIMClient, refreshes the list, stores the
 * preference and hides the panel.
 */
package com.nornelio.main.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.main.R;
import com.nornelio.main.activity.ContactsActivity;
import com.nornelio.main.adapter.RecommendAdapter;
import com.nornelio.main.bean.RecommendBean;
import api.AnchorApi;
import events.RCloudTokenEvent;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConversationRecommendView extends LiveEnterView {
    /**
     * Created in initContainer. The recommend panel is attached through this view's
     * addRecommendView, so the panel only appears if initContainer ran first.
     */
    private ConversationListView roomView;
    private RecommendAdapter recommendAdapter;
    /**
     * Set as soon as the panel is inflated, before any data arrives. onShow treats non-null as
     * "panel already built", so the panel and its request happen at most once per instance.
     */
    private RecyclerView recommendList;

    public ConversationRecommendView(Context context, ViewGroup parentView) {
        super(context, parentView);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rc_conversationlist;
    }

    @Override
    public void initView() {
        initContainer();
    }

    /**
     * Inflates the panel, wires its close and send buttons, and starts the recommended-users
     * request. The ll_recommend_list section stays hidden unless the response holds at least one
     * user.
     */
    private void initRecommendPanel() {
        View panel = View.inflate(mContext, R.layout.view_conversation_recommend_top, null);

        RecyclerView container = panel.findViewById(R.id.recyclerView);
        recommendList = container;
        View view_close = panel.findViewById(R.id.view_close);
        view_close.setOnClickListener(v -> hideRecommendList(panel, v));

        container.setHasFixedSize(true);
        container.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        AnchorApi.getRecommendUsers(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // The response is read from info[0] as a JSON object whose "list" holds
                // RecommendBean items; a non-zero code or empty info leaves the list section
                // hidden.
                if (code == 0 && info != null && info.length > 0) {
                    try {
                        JSONObject obj = JSON.parseObject(info[0]);

                        List<RecommendBean> list = JSON.parseArray(obj.getString("list"), RecommendBean.class);
                        if (list != null && list.size() > 0) {
                            panel.findViewById(R.id.ll_recommend_list).setVisibility(View.VISIBLE);

                            //最多显示6个
                            if (list.size() > 6) {
                                // For example, nine users become the first six; subList keeps the
                                // original order.
                                list = list.subList(0, 6);
                            }

                            // The adapter is created once, so a later response would not replace
                            // the users already shown.
                            if (recommendAdapter == null) {
                                recommendAdapter = new RecommendAdapter(mContext, list);
                                container.setAdapter(recommendAdapter);
                            }
                        }
                    }catch (JSONException e){
                        JsonLog.logException("RecommendLivesVH:", e);
                    }
                }
            }
        });
        panel.findViewById(R.id.tv_send_chat).setOnClickListener(v -> sendHiToRecommended(panel, v));
        // When roomView is null, the panel is inflated and its request still runs, but the panel
        // is never attached.
        if (roomView != null) roomView.addRecommendView(panel);
    }

    private void initContainer() {
        this.findViewById(R.id.iv_message_right).setOnClickListener(this::openContacts);
        FrameLayout frameLayout = this.findViewById(R.id.container);
        roomView = new ConversationListView(mContext, frameLayout, false);
        roomView.addToParent();
        roomView.loadData();
    }


    /**
     * Hides only the list section; the panel itself stays in the conversation list.
     */
    private static void hideRecommendList(View panel, View v) {
        View view = panel.findViewById(R.id.ll_recommend_list);
        view.setVisibility(View.GONE);
    }

    /**
     * getUserIds yields comma-separated ids, e.g. "12,34" sends two greetings. Sends are not
     * awaited, and the preference is written synchronously so later onShow calls never rebuild the
     * panel. The list section is hidden even when there is no adapter or no ids.
     */
    private void sendHiToRecommended(View panel, View v) {
        if (recommendAdapter != null) {
            String userIds = recommendAdapter.getUserIds();
            if (!TextUtils.isEmpty(userIds)) {
                String[] userIdArray = userIds.split(",");
                for (String userId : userIdArray) {
                    sendHiMessage(userId);
                }

                if (roomView != null) roomView.autoRefresh();
                // The key includes the logged-in user id, so another account on the same device
                // still sees the panel.
                String spKey = "sp_one_key_hi_" + CommonAppConfig.getInstance().getUserId();
                PreferenceHelper.getInstance().putBooleanSync(spKey, true);
            }
        }
        View view = panel.findViewById(R.id.ll_recommend_list);
        view.setVisibility(View.GONE);
    }


    private void openContacts(View view) {
        ContactsActivity.launch(mContext, 0);
    }

    @Override
    public void onShow() {
        String userToken = PreferenceHelper.getInstance().getString("cloud_token");
        if (TextUtils.isEmpty(userToken)) {
            //如果短信息云云token加载失败 尝试重新加载一次
            EventBus.getDefault().post(new RCloudTokenEvent());
        }
        String spKey = "sp_one_key_hi_" + CommonAppConfig.getInstance().getUserId();
        boolean isPositive = PreferenceHelper.getInstance().getBooleanWithDefault(spKey, false);
        // Both conditions are needed: a built panel is never rebuilt, and a user who already sent
        // the greeting never sees it again.
        if (recommendList == null && !isPositive) {
            initRecommendPanel();
        }
    }

    /**
     * Sends the fixed greeting text as a private message to one user id; the empty callbacks mean
     * a failed send is neither reported nor retried.
     */
    private void sendHiMessage(String userId) {
        MessageContent msgContent = TextMessage.obtain("Hi 😊");
        Message message = Message.obtain(userId, Conversation.ConversationType.PRIVATE, msgContent);
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                //消息成功被插入数据库时回调。
            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode code) {
            }
        });
    }

    @Override
    public void onHide() {
        // Runs the same token and panel checks as onShow.
        onShow();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks the token and panel each time the host resumes.
        onShow();
    }

}
