/*
 * The web page screen as the app opens it: WebViewActivity.open with a page of the local server
 * starts the screen, which shows the address and loads it with the signed-in user's uid and token
 * added; the same holds for an address that has a query already. A game page fills the screen, a
 * page opened after it does not.
 */
package com.nornelio.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nornelio.common.BaseAppContext;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.TestServers;

/**
 * Runs under Robolectric with BaseAppContext; setUp signs in user 10001 before each test, so the
 * loaded URLs can carry that uid and token.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseAppContext.class)
public class WebViewActivityTest {

    /**
     * Before every test the servers start and 10001 with seed-token-10001 is saved as the login,
     * the exact values the assertions look for in loaded URLs.
     */
    @Before
    public void setUp() throws Exception {
        TestServers.start();
        CommonAppConfig.getInstance().saveLogin("10001", "seed-token-10001", true);
    }

    /**
     * Starts the screen the way the app does, from a plain host activity, builds it from the
     * captured intent and returns the URL its web view loaded last.
     */
    private String openAndLoad(String url) {
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WebViewActivity.open(from, url);
        // Pops the intent that open started; null here means open started nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());

        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        TextView shownUrl = activity.findViewById(R.id.tv_url);
        // The address shown must equal the intent's "url" extra exactly.
        assertEquals(intent.getStringExtra("url"), shownUrl.getText().toString());
        // The web view is found by its type under rootView, not by an id.
        WebView webView = findWebView(activity.findViewById(R.id.rootView));
        assertNotNull("no web view", webView);
        return shadowOf(webView).getLastLoadedUrl();
    }

    /**
     * Depth-first search in child order, checking the view itself first; returns the first WebView
     * found, or null when none is under view.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void localPageLoadsWithTheUsersUidAndToken() {
        String page = CommonAppConfig.getAppHost() + "/appapi/share/index";
        String loaded = openAndLoad(page);
        // The page has no query of its own, so the added parameters follow a "?".
        assertTrue(loaded, loaded.startsWith(page + "?"));
        assertTrue(loaded, loaded.contains("uid=10001"));
        assertTrue(loaded, loaded.contains("token=seed-token-10001"));

        // With ?id=7 already present, the parameters are appended after "&", giving a URL that
        // starts ".../index?id=7&".
        String withQuery = openAndLoad(page + "?id=7");
        assertTrue(withQuery, withQuery.startsWith(page + "?id=7&"));
        assertTrue(withQuery, withQuery.contains("uid=10001"));
    }

    @Test
    public void aPageOpenedAfterAGamePageIsNotFullScreen() {
        String page = CommonAppConfig.getAppHost() + "/appapi/share/index";
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Both screens are started from the same host, so each getNextStartedActivity call returns
        // the intent of the open call just before it.
        WebViewActivity.openGame(from, page, 1);
        AppCompatActivity game = Robolectric.buildActivity(WebViewActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        assertTrue("the game page is not full screen", fullScreen(game));
        WebViewActivity.open(from, page);
        AppCompatActivity next = Robolectric.buildActivity(WebViewActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // Full screen must not carry over from the game screen to a screen opened after it.
        assertFalse("the page after the game is full screen", fullScreen(next));
    }

    /**
     * Full screen is judged only by the hide-navigation flag in the decor view's system UI
     * visibility; other flags are ignored.
     */
    private static boolean fullScreen(AppCompatActivity activity) {
        return (activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0;
    }
}
