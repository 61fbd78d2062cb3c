/*
 * Lets the user give silver coins to a friend, picked either from a paged contacts list or by
 * searching for a user through an input dialog. The balance comes from the "my_silver" intent
 * extra or, when that is absent, from a server fetch. It is kept in silverBalance, which every
 * give path reads. Both the list's give button and a successful search end in showGiveDialog,
 * which checks the balance, opens the amount dialog, sends the give request and writes the
 * returned balance back to the field and the balance text.
 */
package com.nornelio.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.helper.SilverGiveDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.bean.ContactsBean;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.http.java.JavaHttpCallback;
import com.nornelio.common.utils.DialogUtils;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.LogHelper;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.main.R;
import com.nornelio.main.adapter.CoinSilverFriendAdapter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import picker.OnItemClickListener;

import api.AnchorApi;
import api.CoinApi;

/**
 * 银币赠送页面 -- 选择赠送好友
 */
public class CoinSilverFriendActivity extends AbsActivity implements OnItemClickListener<ContactsBean>, CoinSilverFriendAdapter.GiveClickListener {


    private TextView balanceView;
    private TextView inputView;
    private CoinSilverFriendAdapter adapter;
    /**
     * Current silver balance. -1 means not known yet, which is the default when the "my_silver"
     * extra is absent, and showGiveDialog treats any negative value as still loading.
     */
    private int silverBalance;

    /**
     * 获取银币余额
     */
    private void loadSilverBalance() {
        // Runs only when no balance came in the intent. On success it fills both the balance text
        // and silverBalance from the "silverCoin" field.
        CoinApi.fetchSilverBalance(new JavaHttpCallback() {
            @Override
            public void onSuccess(String msg, String content) {
                // The reply can arrive after the activity is closing, so views are left alone in
                // that case.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                try {
                    JSONObject obj = JSON.parseObject(content);
                    String silverStr = obj.getString("silverCoin");
                    // A missing or empty "silverCoin" counts as a zero balance, so the next give
                    // attempt shows the not-enough dialog.
                    if (TextUtils.isEmpty(silverStr)) {
                        balanceView.setText("");
                        silverBalance = 0;
                    } else {
                        balanceView.setText(silverStr);
                        // A non-numeric value still appears in the text but leaves silverBalance
                        // unchanged, so after a first load it stays -1 and give attempts keep
                        // showing the wait toast.
                        try {
                            silverBalance = Integer.parseInt(silverStr);
                        } catch (Exception e) {
                            LogHelper.logDebug("银币余额:" + e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    LogHelper.logDebug("银币数据错误:" + e.getMessage());
                }
            }
        });
    }

    /**
     * Every give passes through here. A negative balance shows a wait toast. A balance under 100
     * shows the not-enough dialog, whose confirm closes this screen. Otherwise the amount dialog
     * opens if a uid is known, and a null uid with enough balance does nothing.
     */
    private void showGiveDialog(String uid, UserBean bean) {
        int balance = silverBalance;
        if (balance < 0) {
            ToastUtil.showResToast(R.string.please_wait);
        } else if (balance < 100) {
            DialogUtils.showConfirmDialog(this, R.layout.dialog_silver_coin_not_enough, new DialogUtils.OnDialogConfirmListener() {
                @Override
                public void onDialogConfirm(Dialog dialog) {
                    dialog.dismiss();
                    finish();
                }
            });
        } else if (uid != null) {
            // The dialog receives the balance after integer division by 100, so 250 becomes 2 and
            // 199 becomes 1; balances under 100 never reach this line.
            SilverGiveDialog.showGiveDialog(CoinSilverFriendActivity.this, R.layout.dialog_silver_give, balance / 100, bean, new SilverGiveDialog.GiveConfirmListener() {
                @Override
                public void onGive(Dialog dialog, long nums) {
                    // The chosen amount is compared with the full balance, not with the value
                    // passed to the dialog. Going over closes the amount dialog and shows the
                    // not-enough dialog instead of sending.
                    if (nums > silverBalance) {
                        dialog.dismiss();
                        DialogUtils.showConfirmDialog(CoinSilverFriendActivity.this, R.layout.dialog_silver_coin_not_enough, new DialogUtils.OnDialogConfirmListener() {
                            @Override
                            public void onDialogConfirm(Dialog dialog) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                    } else {
                        dialog.dismiss();
                        // The amount is sent as a string, and the callback shows a full-screen
                        // loading dialog while the request runs.
                        CoinApi.giveSilver(String.valueOf(nums), uid, new JavaHttpCallback() {
                            @Override
                            public Dialog createLoadingDialog() {
                                return DialogUtils.createLoadingDialogFull(activityContext, null, false);
                            }

                            @Override
                            public boolean showLoadingDialog() {
                                return true;
                            }

                            @Override
                            public void onSuccess(String msg, String content) {
                                ToastUtil.showToast(StringResources.getString(R.string.transfer_successfully));

                                // The success body is taken as the new balance and shown as is. If
                                // it does not parse as an int, silverBalance keeps its old value.
                                if (content != null) {
                                    balanceView.setText(content);
                                }
                                try {
                                    silverBalance = Integer.parseInt(content);
                                } catch (Exception e) {
                                    LogHelper.logDebug("赠送后获取余额异常:" + e.getMessage());
                                }


                            }
                        });
                    }


                }
            });
        }
    }

    @Override
    public void onItemClick(ContactsBean bean, int position) {
        // Tapping a row opens that contact's profile; the give button goes through onGiveClick
        // instead.
        if (bean == null) return;
        RechargeNavigator.openProfile(activityContext, bean.getUid());
    }

    /**
     * Opens the give history with the record type set to "FRIEND_GIFT".
     */
    public void giveRecord(View view) {
        Intent intent = new Intent(CoinSilverFriendActivity.this, CoinSilverRecordActivity.class);
        intent.putExtra("silver_record_type", "FRIEND_GIFT");
        startActivity(intent);
    }

    @Override
    public void onGiveClick(ContactsBean bean) {
        showGiveDialog(bean.getUid(), bean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests tagged "getSilverGive" and "GetFriendsList" so their callbacks do
        // not run after the screen is gone.
        CoinApi.cancelRequest("getSilverGive");
        CommonHttpUtil.cancel("GetFriendsList");
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_coin_silver_friend;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        balanceView = findViewById(R.id.coin);
        inputView = findViewById(R.id.tv_input);
        TextView yaText = findViewById(R.id.tv_ya);

        //银币
        int silver = getIntent().getIntExtra("my_silver", -1);
        // A caller that already knows the balance passes it as "my_silver". Any value of 0 or more
        // is shown directly and skips the fetch.
        silverBalance = silver;
        if (silver > -1) {
            balanceView.setText(String.valueOf(silver));
        } else {
            //显示过度
            balanceView.setText("");
            //查询银币数据
            loadSilverBalance();
        }

        inputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text goes to the user search. On a hit, the input dialog closes and
                // the give dialog opens for that user.
                DialogUtils.showInputDialog(activityContext, R.layout.dialog_silver_query, new DialogUtils.OnInputConfirmListener() {
                    @Override
                    public void onInputConfirm(String text, Dialog dialog) {

                        AnchorApi.searchUser(text, new HttpCallback() {
                            @Override
                            public Dialog createLoadingDialog() {
                                return DialogUtils.createLoadingDialogFull(activityContext, null, false);
                            }

                            @Override
                            public boolean showLoadingDialog() {
                                return true;
                            }

                            @Override
                            public void onSuccess(int code, String msg, String[] info) {
                                // A hit needs code 0 and a first info entry, whose "user" object
                                // is mapped to a UserBean. On failure the input dialog stays open
                                // so the user can retry, and the server message is shown if there
                                // is one.
                                if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                                    JSONObject obj = JSON.parseObject(info[0]);
                                    JSONObject userObj = JSON.parseObject(obj.getString("user"));


                                    UserBean userBean = JSON.toJavaObject(userObj, UserBean.class);

                                    dialog.dismiss();
                                    String uid = userBean.getId();
                                    showGiveDialog(uid, userBean);
                                } else {
                                    if (!TextUtils.isEmpty(msg)) {
                                        ToastUtil.showToast(msg);
                                    }

                                }
                            }
                        });
                    }
                });
            }
        });
        // The label shows the cached user's goodnum when there is one, and falls back to the user
        // id otherwise.
        if (CommonAppConfig.getInstance().getUserInfo() != null && CommonAppConfig.getInstance().getUserInfo().getGoodnum() != null) {
            yaText.setText(MessageFormat.format("YAYA: {0}", CommonAppConfig.getInstance().getUserInfo().getGoodnum()));
        } else {

            yaText.setText(MessageFormat.format("YAYA: {0}", CommonAppConfig.getInstance().getUserId()));
        }


        CommonRefreshView refreshView = findViewById(R.id.refresh_friend);
        refreshView.setEmptyLayoutId(com.tencent.qcloud.tim.demo.R.layout.view_no_contacts);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, false);
        refreshView.setLayoutManager(linearLayoutManager);
        // The list pages through contacts by curPage; the appended, changed and refresh hooks do
        // nothing here.
        refreshView.setDataHelper(new CommonRefreshView.DataHelper2<ContactsBean>() {


            @Override
            public void onLoadMoreSuccess(List<ContactsBean> list, int loadItemCount) {

            }

            @Override
            public void onRefreshSuccess(List<ContactsBean> dataList, int loadItemCount) {

            }

            @Override
            public void loadData(int curPage, HttpCallback httpCallback) {
                CommonHttpUtil.getContacts(curPage, httpCallback);
            }

            @Override
            public List<ContactsBean> processData(String[] result) {
                if (result != null && result.length > 0) {
                    try {
                        LogHelper.logError("contacts", "好友:" + JSON.toJSONString(result));

                        // Each element is one JSON object string, so Arrays.toString joins them as
                        // "[a, b]", which parseArray reads as a JSON array. Null, empty or
                        // unparsable input yields an empty list.
                        return JSON.parseArray(Arrays.toString(result), ContactsBean.class);
                    } catch (JSONException e) {
                        JsonLog.logException("ContactsFriendVH:", e);
                    }
                }
                return new ArrayList<>();
            }

            @Override
            public RefreshAdapter<ContactsBean> getAdapter() {

                // The adapter is created once and reused, so its row click and give listeners stay
                // wired to this activity.
                if (adapter == null) {
                    adapter = new CoinSilverFriendAdapter(activityContext);
                    adapter.setItemClickListener(CoinSilverFriendActivity.this);
                    adapter.setGiveListener(CoinSilverFriendActivity.this);

                }
                return adapter;
            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
        // The empty view's text is replaced after the helper is set, so an empty contact list
        // shows the no-friend tip.
        TextView emptyView = refreshView.getEmptyLayout().findViewById(com.tencent.qcloud.tim.demo.R.id.tv_empty);
        emptyView.setText(activityContext.getString(com.tencent.qcloud.tim.demo.R.string.no_friend_tip));


        // Loads the contacts list for the first time.
        refreshView.refresh();


    }


}
