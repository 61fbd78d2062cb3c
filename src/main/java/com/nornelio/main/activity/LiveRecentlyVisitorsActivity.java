/*
 * Shows a paged list of the user's recent visitors, lets the user clear that list or open a
 * visitor's home page, and reminds the user to turn on notifications. afterInit connects the
 * CommonRefreshView to CommonHttpUtil.getVisitors, turns each page into ContactsBean rows and
 * keeps them in a ContactsAdapter that is built once and reused. onResume reloads the list every
 * time the screen comes back. A bottom banner depends on the user's profile: loadUserInfo uses the
 * cached UserBean or fetches one, and applyUserInfo decides whether the banner shows and which
 * title it carries. Editing the profile from the banner returns through onActivityResult with
 * request code 17, which fetches base info again and redraws the banner.
 */
package com.nornelio.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.bean.ContactsBean;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.dialog.HistoryDeleteDialogFragment;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DensityUtils;
import com.nornelio.common.utils.ErrorLogHelper;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.ResourceUtils;
import com.nornelio.main.R;
import com.nornelio.main.adapter.ContactsAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import api.AnchorApi;
import picker.OnItemClickListener;
import picker.ResultCallback;

/**
 * Row clicks reach onItemClick through OnItemClickListener, and the reminder bar's two buttons
 * reach onClick through View.OnClickListener.
 */
public class LiveRecentlyVisitorsActivity extends AbsActivity implements OnItemClickListener<ContactsBean>, View.OnClickListener {
    private CommonRefreshView refreshView;
    private ContactsAdapter adapter;
    /**
     * Made visible whenever a loaded page has rows, and hidden again only after a successful
     * clear.
     */
    private View clearButton;
    private View remindLayout;
    /**
     * Shown or hidden by applyUserInfo according to the avatar flag and data_point.
     */
    private LinearLayout bottomLayout;
    private TextView bottomTitle;
    private TextView remindTip;

    private TextView bottomEdit;

    /**
     * No FLAG_ACTIVITY_NEW_TASK is set here, so callers should pass an Activity context.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, LiveRecentlyVisitorsActivity.class));
    }


    @Override
    public void onItemClick(ContactsBean bean, int position) {
        RechargeNavigator.openUserHome(this.activityContext, bean.getUid() );
    }

    /**
     * Asks the server to empty the visitor list, and changes the screen only in onSuccess, so a
     * request that never succeeds leaves the rows and the clear button as they were.
     */
    private void clearVisitors() {
        AnchorApi.setVisitorEmpty(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // The adapter is built lazily in getAdapter, so it can still be null if the
                // refresh view has not asked for it yet.
                if (adapter != null) {
                    adapter.clearItems();
                }
                clearButton.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 17 is the request code passed to UserInformationEditorActivity.start below; checking
        // RESULT_OK means a cancelled edit does not refetch anything.
        if (requestCode == 17 && resultCode == RESULT_OK) {
            CommonHttpUtil.getBaseInfo(new ResultCallback<UserBean>() {
                @Override
                public void callback(UserBean bean) {
                    // The returned bean is ignored, and loadUserInfo reads the cached user again,
                    // fetching it a second time if none is cached.
                    loadUserInfo();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_close) {
            // Hides the bar only for this instance; afterInit shows it again next time if
            // notifications are still off.
            remindLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.tv_remind) {
            openNotificationSettings();
        }
    }

    /**
     * Picks a settings screen by API level: Oreo and above use the public app-notification action
     * with EXTRA_APP_PACKAGE; Lollipop through Nougat use the same action string with
     * "app_package" and "app_uid" extras; older releases fall back to the app-details page built
     * from a package: URI.
     */
    private void openNotificationSettings() {
        //跳到通知栏设置界面
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending requests tagged with these names before the activity goes away.
        CommonHttpUtil.cancel("GetFriendsList");
        CommonHttpUtil.cancel("setVisitorEmpty");
        CommonHttpUtil.cancel("getBaseInfo");
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page on every resume, so visits made while the user was away appear;
        // on the first start this follows the setup done in afterInit.
        refreshView.refresh();
        // afterInit also calls loadUserInfo, so on first launch the banner is evaluated twice.
        loadUserInfo();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_recently_visitors;
    }

    @Override
    protected void afterInit() {
        setTitleText(getString(R.string.recent_visitors));
        refreshView = findViewById(R.id.refreshView);
        bottomLayout = findViewById(R.id.recently_bottom_ll);
        bottomTitle = findViewById(R.id.recently_bottom_title);
        bottomEdit = findViewById(R.id.recently_bottom_edit);
        remindTip = findViewById(R.id.tv_remind_tip);

        // Empty layout whose tv_empty text is replaced further down with the no-visitors message.
        refreshView.setEmptyLayoutId(R.layout.view_no_contacts);
        refreshView.setLayoutManager(new LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, false));
        refreshView.setDataHelper(new CommonRefreshView.DataHelper2<ContactsBean>() {
            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void loadData(int page, HttpCallback callback) {
                // The page number comes straight from the refresh view.
                CommonHttpUtil.getVisitors(page, callback);
            }

            @Override
            public void onLoadMoreFailure() {

            }

            @Override
            public List<ContactsBean> processData(String[] info) {
                if (info != null && info.length > 0) {
                    // The clear button is only ever shown here; an empty page never hides it.
                    clearButton.setVisibility(View.VISIBLE);
                    try {
                        // Arrays.toString joins the elements as "[a, b]", so when every element is
                        // a JSON object string, e.g. {"{\"uid\":1}","{\"uid\":2}"}, the result is
                        // the JSON array text "[{\"uid\":1}, {\"uid\":2}]".
                        return JSON.parseArray(Arrays.toString(info), ContactsBean.class);
                    } catch (JSONException e) {
                        ErrorLogHelper.logException("LiveRecentlyVisitorsA:",e);
                    }
                }
                // Null, empty or unparsable data yields an empty list instead of null or an
                // exception.
                return new ArrayList();
            }

            @Override
            public RefreshAdapter<ContactsBean> getAdapter() {
                if (adapter == null) {
                    // Created once and handed back on every later call, so clearVisitors and the
                    // refresh view work on the same instance.
                    adapter = new ContactsAdapter(activityContext, true);
                    adapter.setLoadListener(LiveRecentlyVisitorsActivity.this);
                }
                return adapter;
            }

            @Override
            public void onLoadMoreSuccess(List<ContactsBean> data, int loadItemCount) {

            }

            @Override
            public void onRefreshSuccess(List<ContactsBean> data, int listCount) {

            }

        });
        // Assigned after setDataHelper; processData only touches it once a response arrives.
        clearButton = findViewById(R.id.tv_clear);
        remindLayout = findViewById(R.id.ll_remind);

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing happens only when the user confirms in the dialog's delete callback.
                HistoryDeleteDialogFragment dialogFragment = new HistoryDeleteDialogFragment(getString(R.string.delete_visitor_tip));
                dialogFragment.setDeleteListener(new HistoryDeleteDialogFragment.DeleteListener() {
                    @Override
                    public void delete() {
                        clearVisitors();
                    }
                });
                dialogFragment.show(getSupportFragmentManager(), "HistoryDeleteDialogFragment");
            }
        });

        bottomEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 17 must match the request code checked in onActivityResult.
                UserInformationEditorActivity.start(LiveRecentlyVisitorsActivity.this, 17);
            }
        });

        // Notification permission is checked only once, when the screen is created.
        if (!NotificationManagerCompat.from(this.activityContext).areNotificationsEnabled()) {
            remindLayout.setVisibility(View.VISIBLE);
            // Focusing and selecting the tip lets a TextView set to marquee ellipsizing scroll its
            // text.
            remindTip.requestFocus();
            remindTip.setSelected(true);
        } else {
            remindLayout.setVisibility(View.GONE);
        }
        // Works only after setEmptyLayoutId above, because the empty layout must already exist.
        TextView noText = refreshView.getEmptyLayout().findViewById(R.id.tv_empty);
        noText.setText(activityContext.getString(R.string.no_visitors));
        findViewById(R.id.tv_remind).setOnClickListener(this);
        findViewById(R.id.tv_close).setOnClickListener(this);
        loadUserInfo();


    }

    /**
     * Uses the cached user if there is one; otherwise fetches base info and applies it when the
     * callback arrives.
     */
    private void loadUserInfo() {
        UserBean userBean = CommonAppConfig.getInstance().getUserInfo();
        if (userBean == null) {
            CommonHttpUtil.getBaseInfo(new ResultCallback<UserBean>() {
                @Override
                public void callback(UserBean bean) {
                    applyUserInfo(bean);
                }
            });
        } else {
            applyUserInfo(userBean);
        }
    }

    /**
     * The banner is hidden only when the avatar flag is not "1" and data_point is at least 70.
     * With flag "1" it shows visitors_title3. With data_point 50 and another flag it shows
     * visitors_title1 with "70%" highlighted. With data_point 80 and another flag it is hidden and
     * its title is left unchanged.
     */
    private void applyUserInfo(UserBean userBean) {
        if (userBean == null) {
            return;
        }

        if ((!"1".equals(userBean.getIs_default_avatar())) && userBean.getData_point() >= 70) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
        }
        if ("1".equals(userBean.getIs_default_avatar())) {
            bottomTitle.setText(ResourceUtils.getString(R.string.visitors_title3));
        } else if (userBean.getData_point() < 70) {
            String title = ResourceUtils.getString(R.string.visitors_title1);
            // visitors_title1 must contain the literal "70%"; both spans cover exactly those three
            // characters, starting at this index.
            int index = title.indexOf("70%");
            SpannableString spannableString = new SpannableString(title);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FD49A7"));
            spannableString.setSpan(span, index, index + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The int constructor of AbsoluteSizeSpan takes pixels, so 20dp is converted first.
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtils.dpToPx(20));
            spannableString.setSpan(absoluteSizeSpan, index, index + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bottomTitle.setText(spannableString);
        }
    }

}
