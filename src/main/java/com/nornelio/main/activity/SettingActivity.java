/*
 * Shows the settings screen. The item list is loaded from the server and rendered by
 * SettingAdapter, with a local exit row appended at the end. Row clicks arrive in onItemClick:
 * rows with an href open in a web page, and rows without one dispatch on their id to blacklist,
 * notifications, version check, cache clearing, log upload or logout. Error-log upload can be
 * reached three ways: three quick taps on the title, the version check, or the log row. Each
 * upload shares one lazily created uploader and one loading dialog. onDestroy cancels the pending
 * cache-clear callback and the named HTTP requests so that no callback touches a finished screen.
 */
package com.nornelio.main.activity;

import android.app.Application;
import android.app.Dialog;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.nornelio.common.BaseAppContext;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.common.bean.ConfigBean;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.AppVersionUtil;
import com.nornelio.common.utils.CacheManager;
import com.nornelio.common.utils.CrashHandler;
import com.nornelio.common.utils.DialogUtils;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.utils.mqtt.MqttLoginUtil;
import com.nornelio.main.R;
import com.nornelio.main.adapter.SettingAdapter;
import com.nornelio.main.bean.SettingBean;

import api.AnchorApi;

import app.live.im.UnreadMessageManager;

import app.voice.ZegoConfigHelper;

import im.zego.zegoexpress.ZegoExpressEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import imclient.ImClientKit;

import picker.OnItemClickListener;
import picker.ResultCallback;

import app.upload2.UploadItem;
import app.upload2.UploadManager;
import app.upload2.Uploader;

public class SettingActivity extends AbsActivity implements OnItemClickListener<SettingBean> {
    /**
     * Static, so the last ConfigBean received by checkVersion outlives this activity instance and
     * is shared by every instance.
     */
    private static ConfigBean config;
    private Handler clearCacheHandler;
    private SettingAdapter adapter;
    private RecyclerView recyclerView;

    private Uploader uploader;
    private Dialog loadingDialog;
    private Dialog cacheLoadingDialog;
    /**
     * tapTimes keeps the uptime of the last tapCount title taps, oldest first. tapWindow is the
     * span in milliseconds that all of them must fall inside.
     */
    private int tapCount = 3;
    private long[] tapTimes = new long[tapCount];
    private long tapWindow = 2000;

    private LinearLayout testLayout;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_setting;
    }

    @Override
    protected void afterInit() {
        setTitleText(StringResources.getString(R.string.setting));
        // Title taps feed the three-tap detector in onTitleTap, which uploads the error log.
        findViewById(R.id.titleView).setOnClickListener(this::onTitleTap);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activityContext, LinearLayoutManager.VERTICAL, false));

        // The list arrives asynchronously. Until onSuccess runs, and also when info is null or
        // empty, no adapter is set and the screen stays blank with no exit row.
        AnchorApi.getSettingList(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (info != null && info.length > 0) {
                    try {
                        // Arrays.toString joins the entries as "[e1, e2]", so each entry must
                        // itself be a JSON object string. For example, the entries {"id":6} and
                        // {"id":7} become the JSON array [{"id":6}, {"id":7}].
                        List<SettingBean> temp = JSON.parseArray(Arrays.toString(info), SettingBean.class);
                        Log.e("setting:  ", temp.toString());
                        List<SettingBean> items = new ArrayList<>();
                        items.addAll(temp);
                        // A locally built row flagged with setLast(true) and no href. onItemClick
                        // routes it to the logout confirmation, whatever its id.
                        SettingBean settingBean = new SettingBean();
                        settingBean.setName(StringResources.getString(R.string.setting_exit));
                        settingBean.setLast(true);
                        items.add(settingBean);
                        // The cache size is read once here. It is only refreshed after clearCache
                        // runs.
                        adapter = new SettingAdapter(activityContext, items,
                                AppVersionUtil.getVersionName(), getCacheSize());
                        adapter.setOnItemClickListener(SettingActivity.this);
                        recyclerView.setAdapter(adapter);
                    } catch (JSONException e) {
                        JsonLog.logException("SettingA:", e);
                    }
                }
            }
        });

        // The test panel is always hidden on this screen.
        hideTestLayout();


    }

    private void hideTestLayout() {
        testLayout = findViewById(R.id.ll_test);
        testLayout.setVisibility(View.GONE);
    }

    /**
     * Fetches the config asynchronously. Only type 1 compares the row's Android version and shows
     * either a latest-version toast or the update dialog. Every call also uploads the voice-room
     * engine log and the crash log right away, without waiting for the config result.
     */
    private void checkVersion(final int type, final SettingBean settingBean) {
        CommonAppConfig.getInstance().fetchConfig(new ResultCallback<ConfigBean>() {
            @Override
            public void callback(final ConfigBean bean) {
                if (bean != null) {
                    if (type == 1) {
                        // The comparison uses the version carried by the clicked settings row, not
                        // a value from the fetched config. The fetched bean is only passed to the
                        // update dialog.
                        if (AppVersionUtil.isVersionNotNewer(settingBean.getAndroidVersion())) {
                            ToastUtil.showResToast(R.string.version_latest);
                        } else {
                            AppVersionUtil.showUpdateDialog(SettingActivity.this, bean, "", new AbsDialogFragment.DismissListener() {
                                @Override
                                public void onDismiss() {
                                    AppVersionUtil.dismissUpdateDialog();
                                }
                            });
                        }
                    }
                    // Stored for every non-null result, including calls with a type other than 1.
                    config = bean;
                }
            }
        });
        //上传语音房日志
        ZegoExpressEngine zegoEngine = ZegoExpressEngine.createEngine(0L, "YOUR_ZEGO_APP_SIGN", false, ZegoConfigHelper.getScenario(), (Application) activityContext.getApplicationContext(), null);
        zegoEngine.uploadLog();

        uploadErrorLog();
    }

    private void noOp() {
    }

    private void showLogoutConfirm() {
        // Logout runs only after the user confirms in the dialog.
        DialogUtils.showConfirmMessageDialog(activityContext,
                activityContext.getString(com.nornelio.live.R.string.login_out_title), new DialogUtils.OnConfirmListener() {
                    @Override
                    public void onConfirmClick(Dialog dialog, String content) {
                        logout();
                    }
                });
    }

    /**
     * Removes the listed preference keys, then resets the config cache, push id, user, IM session,
     * unread counts and MQTT connection. It then opens the login screen, clears room state and
     * blanks the address.
     */
    private void logout() {
        // 清除缓存
        PreferenceHelper.getInstance().removeKeys(
                "APP_URL",
                "YAYA_URL",
                "APP_URL_SPARE",
                "YAYA_URL_SPARE",
                "countrycode",
                "cloud_token",
                "is_show_black_white",
                "pub_agreement",
                "day_first_level_room",
                "day_remind_guard",
                "day_pk_tip",
                "day_recharge_turntable",
                "day_recharge_turntable_room",
                "bootPageInfo",
                "beauty_save_data"
        );

        CommonAppConfig.getInstance().clearConfigCache();
        CommonHttpUtil.updatePushId("");
        CommonAppConfig.getInstance().clearUser();
        ImClientKit.getInstance().logout();
        UnreadMessageManager.getInstance().syncUnread();
        MqttLoginUtil.Companion.get(BaseAppContext.instance).stop();
        LoginPreActivity.start();
        RoomStateHelper.clearState();
        CommonAppConfig.getInstance().setAddress("");
    }

    private String getCacheSize() {
        return CacheManager.getInstance().getSize();
    }

    /**
     * Clears the cache and deletes the gif file straight away. The loading dialog is then held for
     * a fixed 2000 ms before the row at position is redrawn with the new size.
     */
    private void clearCache(final int position) {
        final Dialog loading = DialogUtils.createLoadingDialogWithMessage(activityContext, getString(R.string.setting_clear_cache_ing));
        loading.show();
        cacheLoadingDialog = loading;
        CacheManager.getInstance().clear();
        File file = new File(CommonAppConfig.gifPath);
        // The file is deleted only when it exists and is non-empty.
        if (file.exists() && file.length() > 0) {
            file.delete();
        }
        // The handler is created once and kept, so onDestroy can drop any pending delayed refresh.
        if (clearCacheHandler == null) {
            clearCacheHandler = new Handler();
        }

        // The delayed runnable captures the loading dialog and the row position from the call that
        // posted it.
        clearCacheHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loading != null) {
                    loading.dismiss();
                }
                if (adapter != null) {
                    adapter.setCacheSize(getCacheSize());
                    adapter.notifyItemChanged(position);
                }
                ToastUtil.showResToast(R.string.setting_clear_cache);
            }
        }, 2000);
    }


    /**
     * tapTimes works as a sliding window of the last three taps. For taps at 10000, 10500 and
     * 11500 ms it holds [10000, 10500, 11500], and 10000 >= 11500 - 2000 fires the upload. For
     * 9000, 10500 and 11500 it does not, because 9000 < 9500.
     */
    private void onTitleTap(View v) {
        // Shifts the older timestamps left by one, dropping the oldest, so the newest tap lands in
        // the last slot.
        System.arraycopy(tapTimes, 1, tapTimes, 0, tapTimes.length - 1);
        tapTimes[tapTimes.length - 1] = SystemClock.uptimeMillis();
        if (tapTimes[0] >= (SystemClock.uptimeMillis() - tapWindow)) {
            uploadErrorLog();
            // Resetting to zeros means the next trigger needs three fresh taps.
            tapTimes = new long[tapCount];
        }
    }

    /**
     * Nothing happens, and no dialog appears, unless errorlog.txt under the crash log directory
     * exists and is non-empty. The uploader is created once and reused by later calls.
     */
    private void uploadErrorLog() {
        if (uploader == null) {
            uploader = new UploadManager(this.activityContext);
        }
        List<UploadItem> uploadItems = new ArrayList<>();
        File file = new File(CrashHandler.Companion.getLogDir() + File.separator + "errorlog.txt");
        if (file.exists() && file.length() != 0) {
            showLoading();
            uploadItems.add(new UploadItem(file, 3));
            // onUploadFinish receives the result flag. The local file is kept unless every item
            // succeeded, so it can be sent again later.
            uploader.upload(uploadItems, true, (items,
                                                flag) -> onUploadFinish(file, items, flag));
        }
    }

    private void onUploadFinish(File file, List<UploadItem> items, boolean allSuccess) {
        hideLoading();
        if (allSuccess) {
            file.delete();
        }
    }

    /**
     * The dialog is built once and reused. The isShowing check stops overlapping uploads from
     * stacking dialogs.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createLoadingDialogWithMessage(activityContext, StringResources.getString(R.string.video_pub_ing));
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * A non-empty href always wins and opens a web page. Only rows without an href reach the
     * id-based actions, and the appended exit row is matched by its isLast flag.
     */
    @Override
    public void onItemClick(SettingBean bean, int position) {
        String url = bean.getHref();
        if (TextUtils.isEmpty(url)) {
            if (bean.isLast()) {
                showLogoutConfirm();
            } else {
                // Id 8 opens the blacklist, 9 opens notification control, 7 runs the version check
                // with type 1, and 6 clears the cache for this row. Id 15 does nothing, and any
                // unlisted id is ignored.
                if (bean.getId() == 8) {
                    BlackActivity.start(this);
                } else if (bean.getId() == 15) {
                    noOp();
                } else if (bean.getId() == 9) {
                    NotificationControlActivity.start(this);
                } else if (bean.getId() == 7) {
                    checkVersion(1, bean);
                } else if (bean.getId() == 6) {
                    clearCache(position);
                } else if (bean.getId() == 19) {
                    // Id 19 uploads both the engine log and the crash log, the same pair of
                    // uploads that checkVersion performs.
                    ZegoExpressEngine zegoEngine = ZegoExpressEngine.createEngine(0L, "YOUR_ZEGO_APP_SIGN", false, ZegoConfigHelper.getScenario(), (Application) activityContext.getApplicationContext(), null);
                    zegoEngine.uploadLog();
                    uploadErrorLog();
                }
            }
        } else {
            // Only id 17 gets device details. For example, a url with no "?" becomes url +
            // "?&version=<release>&model=<model>", while one that already has a query just gets
            // the "&version=..&model=.." suffix.
            if (bean.getId() == 17) {
                if (!url.contains("?")) {
                    url = StringUtils.concat(url, "?");
                }
                url = StringUtils.concat(url, "&version=", android.os.Build.VERSION.RELEASE, "&model=", android.os.Build.MODEL);
            }
            WebViewActivity.open(activityContext, url);
        }
    }


    @Override
    protected void onDestroy() {
        if (clearCacheHandler != null) {
            // Drops the delayed cache-clear refresh so it cannot touch the dialog or adapter after
            // the screen is gone.
            clearCacheHandler.removeCallbacksAndMessages(null);
            clearCacheHandler = null;
        }
        if (cacheLoadingDialog != null && cacheLoadingDialog.isShowing()) {
            cacheLoadingDialog.dismiss();
        }
        hideLoading();
        loadingDialog = null;
        // Cancels the settings list request and the config fetch by tag, so their callbacks do not
        // run on the destroyed screen.
        AnchorApi.cancel("getSettingList");
        CommonHttpUtil.cancel("getConfig");
        super.onDestroy();
    }


}
