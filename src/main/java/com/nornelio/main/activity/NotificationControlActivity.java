/*
 * Notification settings screen: an ExpandableListView whose header row mirrors whether the system
 * allows this app's notifications, and whose groups come from AnchorApi.getNotifications.
 * afterInit builds the list, adapter and header and starts the single load. onResume re-reads the
 * system state each time, so returning from the system settings page updates the header. The
 * adapter holds the same list object the network callback appends to, so notificationList must be
 * filled in place and never reassigned. onDestroy cancels the requests by tag.
 */
package com.nornelio.main.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.alibaba.fastjson.JSON;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.StringResources;
import com.nornelio.main.R;
import com.nornelio.main.adapter.NotificationExpandableAdapter;
import com.nornelio.main.bean.NotificationBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import api.AnchorApi;

/**
 * Description:通知设置
 */
public class NotificationControlActivity extends AbsActivity {

    /**
     * Launches with no extras; everything on the screen is loaded after creation.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, NotificationControlActivity.class));
    }

    /**
     * 跳转通知栏设置页
     */
    private void openNotificationSettings() {
        Intent localIntent = new Intent();
        // Android O and later read the package from Settings.EXTRA_APP_PACKAGE. Lollipop up to O
        // read the "app_package" and "app_uid" extras on the same action. Older releases can only
        // show the general app details page for the package URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, this.getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("app_package", this.getPackageName());
            localIntent.putExtra("app_uid", this.getApplicationInfo().uid);
        } else {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", this.getPackageName(), null));
        }
        // NEW_TASK lets the settings screen open in its own task.
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(localIntent);
    }

    private List<NotificationBean> notificationList;
    private NotificationExpandableAdapter adapter;
    private TextView stateText, tipText;
    private ImageView checkImage;
    private View headerView;

    private ExpandableListView expandableListView;

    /**
     * 获取数据
     */
    private void loadNotifications() {
        AnchorApi.getNotifications(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Non-zero codes leave the list unchanged, so the screen shows only the header.
                if (code == 0) {
                    // Arrays.toString wraps the elements in brackets joined by ", ". If each
                    // element is one JSON object, the result is a JSON array: {"{\"id\":1}",
                    // "{\"id\":2}"} becomes "[{"id":1}, {"id":2}]". Results are appended, so each
                    // extra call would add the rows again.
                    List<NotificationBean> list = JSON.parseArray(Arrays.toString(info), NotificationBean.class);
                    notificationList.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 刷新打开通知栏按钮状态
     */
    private void updateNotificationState() {
        // Uses views assigned in afterInit, so it relies on afterInit having run before the first
        // onResume.
        boolean isEnabled = NotificationManagerCompat.from(activityContext).areNotificationsEnabled();
        // When notifications are off, the tappable check image replaces the state text so the user
        // can jump to the system settings.
        if (!isEnabled) {
            stateText.setVisibility(View.GONE);
            checkImage.setVisibility(View.VISIBLE);
        } else {
            stateText.setVisibility(View.VISIBLE);
            checkImage.setVisibility(View.GONE);
        }
        tipText.setVisibility(View.VISIBLE);
        // The listener is set again on every resume; each call replaces the previous one, keeping
        // a single handler.
        checkImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNotificationSettings();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AnchorApi.cancel("getNotification");
        AnchorApi.cancel("setNotification");
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateNotificationState();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_notification_control;
    }

    @Override
    protected void afterInit() {
        setTitleText(StringResources.getString(R.string.new_notification));
        notificationList = new ArrayList<>();
        expandableListView = findViewById(R.id.notification_control_rv);
        adapter = new NotificationExpandableAdapter(this, notificationList);
        expandableListView.setAdapter(adapter);
        // 隐藏指示器箭头
        expandableListView.setGroupIndicator(null);

        // Inflated without a parent and added as a list header, so it scrolls together with the
        // groups.
        headerView = LayoutInflater.from(this).inflate(R.layout.item_notification_head, null, false);
        stateText = headerView.findViewById(R.id.item_notification_head_state);
        tipText = headerView.findViewById(R.id.item_notification_head_tip);
        checkImage = headerView.findViewById(R.id.item_notification_head_check);
        expandableListView.addHeaderView(headerView);

        // 设置组点击监听
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // 禁用默认的展开/折叠行为
                return true;
            }
        });

        loadNotifications();
    }
}
