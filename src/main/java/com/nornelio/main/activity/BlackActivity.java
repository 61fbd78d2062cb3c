/*
 * Shows the user's blacklist in a pull-to-refresh list and lets each row be toggled. The
 * CommonRefreshView drives loading through the DataHelper2 set up in afterInit. loadData fetches a
 * page from AnchorApi.getBlackList, processData turns the reply into SearchUserBean items, and
 * getAdapter hands back one shared BlackAdapter. Tapping a row opens that user's home page. A row
 * action calls AnchorApi.setBlack and, based on the returned isblack flag, either reports the
 * block or unblocks the user in chat and drops the row.
 */
package com.nornelio.main.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.utils.StringResources;
import com.nornelio.live.bean.SearchUserBean;
import com.nornelio.main.R;
import com.nornelio.main.adapter.BlackAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import picker.OnItemClickListener;
import picker.OnItemActionListener;

import kotlin.Unit;
import app.livechat.ConversationUtils;

import event.FollowEvent;

import api.AnchorApi;

/**
 * 黑名单
 */

public class BlackActivity extends AbsActivity implements OnItemClickListener<SearchUserBean>, OnItemActionListener<SearchUserBean> {

    private CommonRefreshView refreshView;
    private BlackAdapter adapter;

    /** 解除拉黑 */
    private void unblackUser(String userId) {
        // Passes the user id to ConversationUtils.removeFromBlacklist2 with two callbacks: the
        // first shows the black_ing_1 toast and the second does nothing. Both return
        // Unit.INSTANCE, which is why they fit as method references.
        ConversationUtils.removeFromBlacklist2(
            userId,
                BlackActivity::showProcessingTip,
                BlackActivity::noOp
        );
    }

    public static void start(Context context){
        context.startActivity(new Intent(context, BlackActivity.class));
    }

    @Override
    public void onItemClick(SearchUserBean bean, int position) {
        RechargeNavigator.openUserHome(activityContext, bean.getId());
    }

    @Override
    public void onItemAction(SearchUserBean bean, int position) {
        // Every row makes the same call, and the server decides the new state: the isblack field
        // of the reply tells whether the user is now blocked.
        AnchorApi.setBlack(bean.getId(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Failed codes and replies without a first element are ignored, so nothing is
                // saved, shown or removed in those cases.
                if (code != 0 || info == null || info.length <= 0 || info[0] == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = JSON.parseObject(info[0]);
                    // The reply's blacklist string is saved on every successful reply, before the
                    // branch on isblack, so the stored ids follow the server in both cases.
                    String csv = jsonObject.getString("blacklist");
                    // 保存屏蔽列表
                    CommonAppConfig.getInstance().setBlockedIdsCsv(csv);
                    // getIntValue yields 0 when isblack is absent, so such a reply is handled as
                    // an unblock.
                    int isBlack = jsonObject.getIntValue("isblack");
                    boolean isBlocked = isBlack == 1;
                    if (isBlocked) {
                        ToastUtil.showResToast(R.string.black_1);
                        // After a block, a FollowEvent carrying the user id and 0 is posted on the
                        // default EventBus, and the row stays in the list.
                        EventBus.getDefault().post(new FollowEvent(bean.getId(), 0));
                    } else {
                        // On unblock, the chat-side blacklist is updated too and the row is
                        // removed by the position passed with the action. The null check covers an
                        // action arriving before getAdapter has run.
                        unblackUser(bean.getId());
                        if (adapter != null) {
                            adapter.removeItem(position);
                        }
                        ToastUtil.showResToast(R.string.black_ing_1);
                    }
                } catch (JSONException e) {
                    JsonLog.logException("BlackActivity:", e);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests under the list and toggle tags when the screen is destroyed.
        AnchorApi.cancel("getBlackList");
        AnchorApi.cancel("setBlack");
    }

    @Override
    protected int getLayoutId2() {
        return com.nornelio.live.R.layout.activity_shut_up;
    }

    @Override
    protected void afterInit() {
        setTitleText(StringResources.getString(com.nornelio.live.R.string.blacklist));
        refreshView = findViewById(com.nornelio.live.R.id.refreshView);
        refreshView.setRefreshEnable(true);
        refreshView.setEmptyLayoutId(com.nornelio.live.R.layout.view_no_data_black);
        refreshView.setLayoutManager(new LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, false));
        refreshView.setDataHelper(new CommonRefreshView.DataHelper2<SearchUserBean>() {
            @Override
            public void loadData(int p, HttpCallback callback) {
                AnchorApi.getBlackList(p, callback);
            }

            @Override
            public List<SearchUserBean> processData(String[] info) {
                if (info != null && info.length > 0) {
                    try {
                       // Arrays.toString joins the elements as "[a, b]", which fastjson reads as
                       // one JSON array when each element is a JSON object. A parse error is
                       // logged and falls through to an empty list rather than null.
                       return JSON.parseArray(Arrays.toString(info), SearchUserBean.class);
                    } catch (JSONException e) {
                        JsonLog.logException("BlackA:", e);
                    }
                }
                return new ArrayList<>();
            }

            @Override
            public RefreshAdapter<SearchUserBean> getAdapter() {
                // Created once and reused on every call, with this activity as both the click and
                // the action listener. This way the adapter field used in onItemAction is the same
                // one the view shows.
                if (adapter == null) {
                    adapter = new BlackAdapter(activityContext);
                    adapter.setOnItemClickListener(BlackActivity.this);
                    adapter.setOnItemActionListener(BlackActivity.this);
                }
                return adapter;
            }

            @Override
            public void onRefreshSuccess(List<SearchUserBean> list, int position) {

            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreSuccess(List<SearchUserBean> list, int position) {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
        refreshView.initData();
    }

    private static Unit showProcessingTip() {
        ToastUtil.showResToast(R.string.black_ing_1);
        return Unit.INSTANCE;
    }

    private static Unit noOp() {
        return Unit.INSTANCE;
    }
}
