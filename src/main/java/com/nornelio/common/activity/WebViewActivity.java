/*
 * Shows an H5 page in a WebView built at runtime, loading the URL passed in the "url" Intent
 * extra. It exposes a JavaScript bridge named js_ya through which the page can close the screen,
 * open native screens, start recharge or share, set the title and load further URLs. The static
 * open helpers build that URL by appending uid, token and country query parameters from
 * CommonAppConfig when they are missing, then start the activity with extras such as
 * direct_finish, is_game and game_id. afterInit reads those extras, creates the WebView, installs
 * the clients and the bridge, and loads the page. Links inside the page pass through
 * shouldOverrideUrlLoading and loadInWebView. Game pages keep the screen on, refresh coins on
 * resume and report the game end when destroyed.
 */
package com.nornelio.common.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.R;
import com.nornelio.common.bean.LiveWebBean;
import com.nornelio.common.event.BuyGuardEvent;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.http.java.JavaHttpCallback;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.DensityUtils2;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WebViewActivity extends AbsActivity {

    /**
     * Log tag used by the bridge's showLive logging.
     */
    private static final String TAG = WebViewActivity.class.getSimpleName();
    private WebView webView;
    /**
     * Request code that onActivityResult routes to handleFileResult, the single-Uri callback path.
     */
    private final int requestCodeFile = 100;
    /**
     * Request code passed by onShowFileChooser and routed back in onActivityResult to
     * handleFileResultLollipop.
     */
    private final int requestCodeFileChooser = 200;
    /**
     * Frame whose visibility updateToolbarVisibility switches. The WebView itself is added to
     * rootView, not to this frame.
     */
    private FrameLayout webViewContainer;
    private ProgressBar progressBar;
    /**
     * Pending single-Uri file callback. handleFileResult answers it once and then clears it.
     */
    private ValueCallback<Uri> fileCallback;
    /**
     * Pending multi-Uri callback set by onShowFileChooser. handleFileResultLollipop answers and
     * clears it, so each chooser request gets exactly one reply.
     */
    private ValueCallback<Uri[]> fileCallbackLollipop;
    /**
     * Query parameters of the opening URL, parsed once in afterInit.
     */
    private Map<String, String> urlParams;
    /**
     * Set from the is_game extra in afterInit. It makes back always finish, hides the frame, keeps
     * the screen on and triggers endGame in onDestroy.
     */
    private boolean isGame;//是否加载的页面是游戏
    /**
     * Stays -1 when the game_id extra is absent. This value is sent to CommonHttpUtil.endGame.
     */
    private int gameId = -1;

    public class JsBridge {

        /**
         * Both back overloads let the page close the screen with or without an argument; the
         * argument is ignored.
         */
        @JavascriptInterface
        public void back(Object o) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WebViewActivity.this.finish();
                }
            });
        }

        @JavascriptInterface
        public void back() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WebViewActivity.this.finish();
                }
            });
        }

        @JavascriptInterface
        public void showUserHome(int userId) {
            // Does nothing unless CommonAppConfig.isRelease() returns true. The int id is turned
            // into a string for openUserHome.
            if (!CommonAppConfig.isRelease()) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RechargeNavigator.openUserHome(activityContext, userId + "");
                }
            });
        }

        @JavascriptInterface
        public void rechargeCoin() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RechargeNavigator.openRecharge(false);
                }
            });
        }


        @JavascriptInterface
        public void rechargeSilverCoin() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RechargeNavigator.openRecharge(true);
                }
            });
        }

        @JavascriptInterface
        public void showNewUrl(final String url) {
            Logger.logDebug("H5--------> showNewUrl " + url);

            // Empty URLs are ignored. Loading goes through loadInWebView, so a URL on another host
            // also drops the bridge.
            if (!TextUtils.isEmpty(url) && webView != null) {
                Logger.logDebug("H5--------> loadUrl " + url);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadInWebView(webView, url);
                    }
                });
            }
        }

        @JavascriptInterface
        public void showLive(String liveinfo) {
            // Uses the same isRelease gate as showUserHome.
            if (!CommonAppConfig.isRelease()) {
                return;
            }

            // Parses the page's JSON into LiveWebBean and posts it on the default EventBus.
            // Malformed JSON is logged and dropped rather than thrown back to the page.
            try {
                LiveWebBean socketLogin = JSON.parseObject(liveinfo, LiveWebBean.class);
                Logger.logError(TAG, "webView -- showLive： + " + liveinfo);
                EventBus.getDefault().post(socketLogin);
            } catch (JSONException e) {
                JsonLog.logException("WebViewA:", e);
            }
        }
        @JavascriptInterface
        public void openFame(final String json){
            try {
                JSONObject jsonObj = JSON.parseObject(json);
                // Acts only when the JSON has a touid key. Any exception is logged and swallowed.
                if(jsonObj.containsKey("touid")){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            RechargeNavigator.openProfile(jsonObj.getString("touid"));
                        }
                    });
                }
            }catch(Exception e){
                Logger.logError("WebViewA:", e.toString());
            }
        }
        @JavascriptInterface
        public void payGuard(final String json) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Reads the uid key as the target user and the avatar key, which is passed on
                    // as openPayGuard's third argument.
                    JSONObject jsonObj = JSON.parseObject(json);
                    String touid = jsonObj.getString("uid");
                    String playTicket = jsonObj.getString("avatar");

                    RechargeNavigator.openPayGuard(activityContext, touid, playTicket);
                }
            });
        }

        @JavascriptInterface
        public void openShare(final String content) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RechargeNavigator.openShare(WebViewActivity.this.activityContext, content);
                }
            });
        }

        @JavascriptInterface
        public void openPage(final String page, final String targetId) {
            try{

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The page value "editinfo" opens the edit-info screen. Any other value
                        // opens the user home of targetId.
                        if (page.equals("editinfo")){
                            RechargeNavigator.openEditInfo();
                        }else{
                            RechargeNavigator.openUserHome(activityContext, targetId);
                        }
                    }
                });
            }catch(Exception e){

            }

        }


        @JavascriptInterface
        public void goEmail(final String email) {
            try {
                // ACTION_SENDTO with a mailto: URI matches only mail apps. When none is installed,
                // startActivity throws, and the catch shows a toast instead.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:" + email));
                startActivity(emailIntent);
            } catch (Exception e) {
                ToastUtil.showToast("Mailbox client not found");
            }
        }


        /**
         * Looks up the system dimen status_bar_height by name. An identifier of 0 means it was not
         * found, and the result stays 0. The pixel value is converted to dp before being returned
         * to the page.
         */
        @JavascriptInterface
        public int getStatusBarHeight() {
            int result = 0;
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = getResources().getDimensionPixelSize(resourceId);
            }
            return DensityUtils2.pxToDp(result);
        }

        @JavascriptInterface
        public void setWebViewTitle(final String title) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An empty title is skipped, so the current title stays.
                    if (!TextUtils.isEmpty(title)) {
                        setTitleText(title);
                    }
                }
            });
        }

        /**
         * Opens the URL in whatever app handles ACTION_VIEW. If no app resolves it, the
         * load_go_pay_tip toast is shown, the same fallback openExternalApp uses.
         */
        private void openInBrowser(String url) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (Exception e) {
                ToastUtil.showResToast(R.string.load_go_pay_tip);
            }
        }

        @JavascriptInterface
        public void openWithBrowser(final String url) {
            // Empty URLs are dropped before posting to the UI thread.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            runOnUiThread(() -> {
                openInBrowser(url);
            });
        }
    }


    /**
     * ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
     */
    private void dialPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    private void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData clip = ClipData.newPlainText("text", text);

        clipboard.setPrimaryClip(clip);
        ToastUtil.showResToast(R.string.copy_success);
    }

    // 日志中隐藏 token 参数的值
    private static String maskToken(String url) {
        // Every token=value up to the next & becomes token=***. For example,
        // a?uid=5&token=abc&country=x logs as a?uid=5&token=***&country=x. Null passes through as
        // null.
        return url == null ? null : url.replaceAll("token=[^&]*", "token=***");
    }

    // 提供接口给外部主动open Web页面

    /**
     * @description 打开h5
     */
    public static void open(Context context, String url) {
        if (url == null) {
            return;
        }
        openWithOptions(context, url, true);
    }

    /**
     * Adds the uid, token and country parameters that the URL lacks, then starts this activity
     * with direct_finish.
     */
    public static void openWithOptions(Context context, String url, boolean direct_finish) {
        if (url == null) {
            return;
        }
        Map<String, String> m;
        m = parseUrlParams(url);
        if (m == null) {
            m = new HashMap<>();
        }
        String preUrl = url;

        // appendSeparator gets "?" when the URL has no query yet and "&" when it does.
        if (!url.contains("?")) {
            preUrl = StringUtils.appendSeparator(url, "?");
        } else {
            preUrl = StringUtils.appendSeparator(url, "&");
        }

        // Handles a URL that already ends in "?", which gets "&" added after it; trimming the "&"
        // leaves one clean separator.
        if (preUrl.endsWith("?&")) {
            preUrl = preUrl.substring(0, preUrl.length() - 1);
        }

        if (!m.containsKey("uid")) {
            preUrl += ("uid=" + CommonAppConfig.getInstance().getUserId() + "&");
        }

        if (!m.containsKey("token")) {
            preUrl += "token=" + CommonAppConfig.getInstance().getToken();
        }

        if (!m.containsKey("country")) {
            preUrl += ("&country=" + CommonAppConfig.getInstance().getCountryCode());
        }

        // When the URL already had every key, this removes the separator added earlier.
        if (preUrl.endsWith("&")) {
            preUrl = preUrl.substring(0, preUrl.length() - 1);
        }

        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", preUrl);
        intent.putExtra("direct_finish", direct_finish);
        context.startActivity(intent);
    }

    /**
     * Builds the URL exactly as openWithOptions does and stores finishConfig as direct_finish.
     */
    public static void openWithFinishFlag(Context context, String url, boolean finishConfig, boolean filterHuaWeiCountry) {
        if (url == null) {
            return;
        }
        Map<String, String> m;
        m = parseUrlParams(url);
        if (m == null) {
            m = new HashMap<>();
        }
        String preUrl = url;

        if (!url.contains("?")) {
            preUrl = StringUtils.appendSeparator(url, "?");
        } else {
            preUrl = StringUtils.appendSeparator(url, "&");
        }

        if (preUrl.endsWith("?&")) {
            preUrl = preUrl.substring(0, preUrl.length() - 1);
        }

        if (!m.containsKey("uid")) {
            preUrl += ("uid=" + CommonAppConfig.getInstance().getUserId() + "&");
        }

        if (!m.containsKey("token")) {
            preUrl += "token=" + CommonAppConfig.getInstance().getToken();
        }

        if (!m.containsKey("country")) {
            preUrl += ("&country=" + CommonAppConfig.getInstance().getCountryCode());
        }

        if (preUrl.endsWith("&")) {
            preUrl = preUrl.substring(0, preUrl.length() - 1);
        }

        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", preUrl);
        intent.putExtra("direct_finish", finishConfig);
        context.startActivity(intent);
    }

    /**
     * @description 打开公会
     */
    public static void openFamily(Context context, String url, String familyid) {
        // Builds the URL like openWithOptions and also appends familyid when it is absent. No
        // direct_finish extra is set, so afterInit reads false.
        if (url == null) {
            return;
        }
        Map<String, String> m;
        m = parseUrlParams(url);
        if (m == null) {
            m = new HashMap<>();
        }
        String preUrl = url;

        if (!url.contains("?")) {
            preUrl = StringUtils.appendSeparator(url, "?");
        } else {
            preUrl = StringUtils.appendSeparator(url, "&");
        }

        if (preUrl.endsWith("?&")) {
            preUrl = preUrl.substring(0, preUrl.length() - 1);
        }

        if (!m.containsKey("uid")) {
            preUrl += ("uid=" + CommonAppConfig.getInstance().getUserId() + "&");
        }

        if (!m.containsKey("token")) {
            preUrl += "token=" + CommonAppConfig.getInstance().getToken();
        }

        if (!m.containsKey("country")) {
            preUrl += ("&country=" + CommonAppConfig.getInstance().getCountryCode());
        }

        if (!m.containsKey("familyid")) {
            preUrl += "&familyid=" + familyid;
        }

        if (preUrl.endsWith("&")) {
            preUrl = preUrl.substring(0, preUrl.length() - 1);
        }

        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", preUrl);
        context.startActivity(intent);
    }

    /**
     * @description 打开游戏
     */
    public static void openGame(Context context, String url, int gameId) {
        // Builds the URL the same way and adds is_game and game_id. Those extras drive full-screen
        // mode, keep-screen-on and the endGame call. Any exception is printed instead of being
        // thrown.
        if (url == null) {
            return;
        }

        try {
            Map<String, String> m;
            m = parseUrlParams(url);
            if (m == null) {
                m = new HashMap<>();
            }
            String preUrl = url;

            if (!url.contains("?")) {
                preUrl = StringUtils.appendSeparator(url, "?");
            } else {
                preUrl = StringUtils.appendSeparator(url, "&");
            }

            if (preUrl.endsWith("?&")) {
                preUrl = preUrl.substring(0, preUrl.length() - 1);
            }

            if (!m.containsKey("uid")) {
                preUrl += ("uid=" + CommonAppConfig.getInstance().getUserId() + "&");
            }

            if (!m.containsKey("token")) {
                preUrl += "token=" + CommonAppConfig.getInstance().getToken();
            }

            if (!m.containsKey("country")) {
                preUrl += ("&country=" + CommonAppConfig.getInstance().getCountryCode());
            }

            if (preUrl.endsWith("&")) {
                preUrl = preUrl.substring(0, preUrl.length() - 1);
            }

            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", preUrl);
            intent.putExtra("is_game", true);
            intent.putExtra("game_id", gameId);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Works only when "?" appears after the first character; otherwise it returns an empty map,
     * never null. It takes the text between the first and second "?" and splits it on & and then
     * on =. Keys with no value are skipped, text after a second = is dropped, and later duplicates
     * overwrite earlier ones. For example, p?navbar=1&link=browser#x gives navbar→1 and
     * link→browser#x, with the fragment kept.
     */
    private static Map<String, String> parseUrlParams(String URL) {
        Map<String, String> parameters = new HashMap<>();

        if (URL.indexOf("?") > 0) {
            String[] arr = URL.split("\\?");
            if (arr.length > 1) {
                String parameterArr = arr[1];
                String[] keyValueArr = parameterArr.split("&");

                for (int j=0; j < keyValueArr.length; j++) {
                    String[] keyValue = keyValueArr[j].split("=");
                    if (keyValue.length > 1) {
                        parameters.put(keyValue[0], keyValue[1]);
                    }
                }
            }
        }

        return parameters;
    }

    /**
     * Only the presence of a navbar key with a value matters, so navbar=0 also hides the frame.
     * Game pages always hide it. The local urlParams shadows the field.
     */
    private void updateToolbarVisibility(String url) {
        Map<String, String> urlParams = parseUrlParams(url);
        if ((urlParams != null && urlParams.size() > 0 && urlParams.containsKey("navbar")) || isGame) {
            webViewContainer.setVisibility(View.GONE);
        } else {
            webViewContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 当前页面是否为认证成功页或公会主页
     */
    private boolean isSuccessPage() {
        boolean isSuccessPage = false;
        if (webView != null) {
            String url = webView.getUrl();
            if (!TextUtils.isEmpty(url) && (url.contains("g=Appapi&m=Auth&a=success") || url.contains("g=Appapi&m=Family&a=home") || url.contains("Appapi/Auth/succ"))) {
                isSuccessPage = true;
            }
        }

        return isSuccessPage;
    }

    /**
     * Loads url in the web view. A page of another host than the one this screen was opened with
     * loads without the js_ya bridge, which then stays off for the rest of the screen.
     */
    private void loadInWebView(WebView view, String url) {
        String openedHost = Uri.parse(getIntent().getStringExtra("url")).getHost();
        if (openedHost == null || !openedHost.equalsIgnoreCase(Uri.parse(url).getHost())) {
            view.removeJavascriptInterface("js_ya");
        }
        view.loadUrl(url);
    }

    /**
     * Called for one custom link scheme in shouldOverrideUrlLoading. If no app resolves the URL,
     * the load_go_pay_tip toast is shown.
     */
    private void openExternalApp(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showResToast(R.string.load_go_pay_tip);
        }
    }

    /**
     * Passes the picked Uri, or null on cancel or missing data. Clearing the field afterwards
     * keeps a later result from reaching an answered callback.
     */
    private void handleFileResult(int resultCode, Intent data) {
        if (fileCallback == null) {
            return;
        }

        if (resultCode == Activity.RESULT_OK && data != null) {
            Uri result = data.getData();
            fileCallback.onReceiveValue(result);
        } else {
            fileCallback.onReceiveValue(null);
        }

        fileCallback = null;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void handleFileResultLollipop(int resultCode, Intent data) {
        if (fileCallbackLollipop == null) {
            return;
        }

        if (resultCode == Activity.RESULT_OK && data != null) {
            // parseResult handles both a single data Uri and a multi-item selection. Answering
            // null on cancel tells WebView the chooser closed, which it needs before it will open
            // another one.
            Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
            fileCallbackLollipop.onReceiveValue(results);
        } else {
            fileCallbackLollipop.onReceiveValue(null);
        }

        fileCallbackLollipop = null;
    }

    /**
     * Protected so a subclass can change when back steps through history.
     */
    protected boolean canGoBackInWebView() {
        return webView != null && webView.canGoBack();
    }

    @Subscribe
    public void buyGuardEvent(BuyGuardEvent buyGuardEvent){
        // On result 0, calls the page's onPayGuard function. This subscriber is registered in
        // afterInit and unregistered in onDestroy.
        if(buyGuardEvent.getResult() == 0){
            webView.loadUrl("javascript:onPayGuard()");
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routes the result by request code to the matching file-callback handler; other codes are
        // ignored.
        if (requestCode == requestCodeFile) {
            handleFileResult(resultCode, data);
        } else if (requestCode == requestCodeFileChooser) {
            handleFileResultLollipop(resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Success pages and games close at once. Other pages step back through WebView history and
        // finish only when there is none left.
        if (isSuccessPage() || isGame) {
            finish();
        } else {
            if (canGoBackInWebView()) {
                webView.goBack();
            } else {
                finish();
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Detaches the WebView from its parent before stopping and clearing it. destroy comes last
        // because the WebView cannot be used after it.
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        // Unregistering keeps BuyGuardEvent from reaching a destroyed WebView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if(isGame){
            // Runs after super.onDestroy. It sends gameId, which is -1 if the extra was missing.
            CommonHttpUtil.endGame(gameId, new GameEndCallback());
        }
    }

    /**
     * Static nested class, so the pending request holds no reference to the destroyed activity.
     * Its success result is ignored.
     */
    private static class GameEndCallback extends JavaHttpCallback {

        @Override
        public void onSuccess(String code, String info) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume of a game page calls the page's XGUpdateCoin function.
        if(webView != null) {
            if(isGame)
                webView.loadUrl("javascript:XGUpdateCoin()");
        }

        /**
         * 刷新金币数
         */
        boolean isNeedChangeCoinState =PreferenceHelper.getInstance().getBooleanWithDefault("change_coin",Boolean.FALSE);
        // The change_coin preference flags a pending coin refresh. It is cleared only after a
        // code-0 reply with a non-empty coin reaches the page, so any failure leaves it set and
        // the next onResume retries.
        if(isNeedChangeCoinState){
            CommonHttpUtil.getCoin(new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    if (code == 0) {
                        if (info != null && info.length > 0) {
                            if (info[0] != null) {
                                try {
                                    Logger.logDebug("live_gift-->onResume更新金币数:"+ info[0] );

                                    JSONObject jsonObject = JSON.parseObject(info[0]);
                                    if (jsonObject == null) {
                                        JsonLog.logJson("LiveGiftGiftViewHolder getCoin JSON数据错误:信息为空");
                                        return;
                                    }
                                    String coin = jsonObject.getString("coin");
                                    if (TextUtils.isEmpty(coin)) {
                                        JsonLog.logJson("LiveGiftGiftViewHolder getCoin JSON数据错误:coin为空");
                                        return;
                                    }
                                    if(webView != null){
                                        // For example, info[0] = {"coin":"120"} produces
                                        // javascript:updateCoin('120').
                                        webView.loadUrl("javascript:updateCoin('" + coin + "')");
                                    }

                                    PreferenceHelper.getInstance().putBooleanSync("change_coin", false);
                                    Logger.logDebug("coin--> 重新请求礼物并设置金币数，金币状态更改清除");

                                } catch (JSONException e) {
                                    JsonLog.logJson("LiveGiftGiftViewHolder getCoin JSON数据转换失败:" + e.getMessage());
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_webview;
    }

    @Override
    protected boolean isFullScreenMode() {
        // Reads the extra directly instead of isGame, so the answer does not depend on afterInit
        // having run.
        return getIntent().getBooleanExtra("is_game", false);
    }

    @Override
    protected void afterInit() {
        // Registers with EventBus first so buyGuardEvent is live for the whole screen; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        String url = getIntent().getStringExtra("url");
        // finishOnBack is inherited; direct_finish defaults to false, as with openFamily.
        finishOnBack = getIntent().getBooleanExtra("direct_finish", false);
        Logger.logDebug("H5--->" + maskToken(url));
        TextView tvUrl = findViewById(R.id.tv_url);
        tvUrl.setText(url);

        webViewContainer = findViewById(R.id.webview_fl);
        LinearLayout rootView = findViewById(R.id.rootView);
        progressBar = findViewById(R.id.progressbar);

        // The WebView is created in code with the activity context and added to rootView with a
        // 1dp top margin.
        webView = new WebView(activityContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.topMargin = DensityUtils2.dpToPx(1);
        webView.setLayoutParams(params);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rootView.addView(webView);

        // isGame must be set before updateToolbarVisibility runs, because that method reads it.
        isGame = getIntent().getBooleanExtra("is_game", false);

        gameId = getIntent().getIntExtra("game_id", -1);
        if(isGame) {
            webView.setKeepScreenOn(true);
        }

        urlParams = parseUrlParams(url);
        // link=browser hands the opening URL to an external app and finishes, but only when some
        // app resolves it. Otherwise the page loads here.
        if (urlParams != null && urlParams.size() > 0 && urlParams.containsKey("link")) {
            String linkMode = urlParams.get("link");
            if ("browser".equals(linkMode)) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                    finish();
                }
            }
        }

        // Sets the visibility from the opening URL; onPageFinished re-evaluates it for every later
        // page.
        updateToolbarVisibility(url);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Logger.logError("H5-------->   onPageFinished", maskToken(url) + "");
                // Uses the page's own title; updateToolbarVisibility runs again with the finished
                // URL.
                setTitleText(view.getTitle());
                updateToolbarVisibility(url);
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

                // Only logs the masked URL and defers to the default handling.
                Logger.logError("H5-------->   shouldInterceptRequest", maskToken(request.getUrl() + ""));
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.logError("H5-------->   shouldOverrideUrlLoading", maskToken(url));

                if (url.startsWith("copy://")) {
                    String content = url.substring(7);
                    if (!TextUtils.isEmpty(content)) {
                        copyToClipboard(content);
                    }
                } else if (url.startsWith("tel://")) {
                    String phone = url.substring(6);
                    if (!TextUtils.isEmpty(phone)) {
                        dialPhone(phone);
                    }
                } else if (url.startsWith("gojek://")) {
                    openExternalApp(url);
                } else if (url.startsWith("https://mol_return")) {
                    finish();
                } else {
                    Map<String, String> map = parseUrlParams(url);
                    // link=browser sends this link to an external app and keeps the current page.
                    // Any other link loads in place.
                    if (map != null && map.size() > 0 && map.containsKey("link")) {
                        String linkMode = map.get("link");
                        if ("browser".equals(linkMode)) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } else {
                            loadInWebView(view, url);
                        }
                    } else {
                        loadInWebView(view, url);
                    }
                }
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hides the bar at 100; below that, only the progress value changes.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Stores the callback for handleFileResultLollipop. createIntent builds the picker
                // intent from the page's file input. Returning true tells WebView the callback
                // will be answered.
                fileCallbackLollipop = filePathCallback;
                Intent intent = fileChooserParams.createIntent();
                startActivityForResult(intent, requestCodeFileChooser);
                return true;
            }
        });

        WebSettings webViewSetting = webView.getSettings();
        //设置支持 Js
        webViewSetting.setJavaScriptEnabled(true);
        //允许通过 Js 打开窗口
        webViewSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        //允许访问文件
        webViewSetting.setAllowFileAccess(true);
        //支持缩放，默认为 true
        webViewSetting.setSupportZoom(true);
        //设置内置的缩放控件，若为 false，则该 WebView 不可缩放
        webViewSetting.setBuiltInZoomControls(true);
        //支持 viewport 宽度设置
        webViewSetting.setUseWideViewPort(true);
        //让 WebView 支持可以显示更多内容的布局
        webViewSetting.setLoadWithOverviewMode(true);
        //支持同时开启多窗口
        webViewSetting.setSupportMultipleWindows(true);
        //允许加载本地存储
        webViewSetting.setDomStorageEnabled(true);
        //允许存储定位信息
        webViewSetting.setGeolocationEnabled(true);
        //不使用缓存
        webViewSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);


        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Https 页面中的 Http 混合内容按兼容模式处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Registered before the first load so the opening page sees js_ya from the start.
        // loadInWebView may remove it later.
        webView.addJavascriptInterface(new JsBridge(), "js_ya");
        webView.loadUrl(url);

    }


}
