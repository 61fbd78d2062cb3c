/*
 * Sends a share to a social platform. The platform's app gets the title and the web link through
 * an ACTION_SEND intent addressed to its package; "copy_link" puts the link on the clipboard. A live
 * room's share (type 1) without a link gets the room's link on the app's host, which the launcher
 * opens, and once taken posts a ShareEvent. The callback hears the link, then success (the app took
 * it) or error (no such app installed), and finish. One instance serves many shares until release.
 */
package cn.login.share.mob;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.nornelio.common.CommonAppConfig;

import events.ShareEvent;

import org.greenrobot.eventbus.EventBus;

public class MobShareUtil {

    /** Facebook feed. */
    public static final String FACEBOOK = "facebook_share";
    /** Facebook Messenger. */
    public static final String MESSENGER = "facebookMessenger";
    /** LINE friends. */
    public static final String LINE = "line_share";
    /** Instagram. */
    public static final String INSTAGRAM = "instagram";
    /** Copies the link instead of sending it. */
    public static final String COPY_LINK = "copy_link";

    private Activity activity;

    /** Shares data to the platform named by type and reports to callback (may be null). */
    public void execute(Activity activity, String type, ShareData data, MobCallback callback) {
        this.activity = activity;
        String link = data == null || data.getWebUrl() == null ? "" : data.getWebUrl();
        if (TextUtils.isEmpty(link) && data != null && data.getType() == 1) {
            link = CommonAppConfig.appHost + "/?enter=1&liveid=" + data.getId() + "&goodnum=" + data.getId()
                    + "&name=" + Uri.encode(data.getLiveName()) + "&avatar=" + Uri.encode(data.getAvatar());
        }
        if (callback != null && !TextUtils.isEmpty(link)) {
            callback.onGetShareUrlSuccess(link);
        }
        boolean sent;
        if (COPY_LINK.equals(type)) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("link", link));
            sent = true;
        } else {
            sent = sendTo(activity, packageOf(type), data, link);
        }
        if (sent && data != null && data.getType() == 1) {
            EventBus.getDefault().post(new ShareEvent());
        }
        if (callback != null) {
            if (sent) {
                callback.onSuccess(type);
            } else {
                callback.onError();
            }
            callback.onFinish();
        }
    }

    /** Lets go of the activity of the last share. */
    public void release() {
        activity = null;
    }

    /** The app package that takes a share of the given type, or null for an unknown type. */
    static String packageOf(String type) {
        if (FACEBOOK.equals(type)) {
            return "com.facebook.katana";
        } else if (MESSENGER.equals(type)) {
            return "com.facebook.orca";
        } else if (LINE.equals(type)) {
            return "jp.naver.line.android";
        } else if (INSTAGRAM.equals(type)) {
            return "com.instagram.android";
        }
        return null;
    }

    private static boolean sendTo(Activity activity, String pkg, ShareData data, String link) {
        if (pkg == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(pkg);
        String title = data == null ? null : data.getTitle();
        intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(title) ? link : title + " " + link);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
