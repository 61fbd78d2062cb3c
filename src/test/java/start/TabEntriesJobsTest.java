/*
 * Jobs of the main screen's entries whose screens build their pages as view holders into their
 * containers, from a saved login of the seed's 10003 Chai: the me tab's mall lists the server's
 * goods, and a frame bought there is charged and listed among the equipment entry's frames; its
 * follow count opens the contacts on the follow page, which lists the users followed; its room
 * management entry opens the admin hub, which lists and counts the admins the user named, and one
 * revoked there leaves the list; the entertainment tab's ranking opens with the anchors given gifts
 * today; an anchor's anchor center opens the anchor information, whose union is the anchor's family. The
 * help page's links keep the web bridge on its own host only; its silver recharge opens the
 * wallet's silver page, whose exchange is kept and listed; the chat assistant saves a picture picked from the phone, which reaches the server.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.nornelio.common.R;
import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.live.adapter.ContributeListAdapter;
import com.nornelio.live.adapter.LiveAdminListAdapter;
import com.nornelio.main.adapter.ContactsAdapter;
import com.nornelio.main.adapter.CreditTypeSilverAdapter;
import com.nornelio.main.adapter.EquipageAdapter;
import com.nornelio.main.adapter.MainMeAdapter;
import com.nornelio.main.adapter.ShopItemAdapter;

import api.LiveApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import testsupport.MediaChooser;
import testsupport.Taps;
import testsupport.Views;
import testsupport.Waits;

@RunWith(RobolectricTestRunner.class)
public class TabEntriesJobsTest extends HostedTest {

    @Test
    public void mallListsTheGoodsAndAFrameBoughtIsChargedAndOwned() throws Exception {
        Activity main = meTab();
        host.click(main, "ll_mall");
        Activity shop = host.follow();
        row(shop, ShopItemAdapter.class, "Sports car");
        // The frames' tab: its frame of 200 coins is bought.
        long coins = balance();
        String frames = shop.getString(com.nornelio.main.R.string.equipage_profile_frame);
        Taps.tap(Views.findText(shop.getWindow().getDecorView(), frames));
        Taps.tap(row(shop, ShopItemAdapter.class, "Golden frame"));
        Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        for (int i = 0; i < 50 && balance() != coins - 200; i++) {
            host.idle(100);
        }
        assertEquals(coins - 200, balance());

        Taps.tap(meEntry(main, "My equipment"));
        Activity equipment = host.follow();
        Taps.tap(Views.findText(equipment.getWindow().getDecorView(), frames));
        row(equipment, EquipageAdapter.class, "Golden frame");
    }

    @Test
    public void followEntryListsTheUsersFollowed() {
        host.click(meTab(), "ll_follow");
        // The seed's 10003 follows Anna.
        row(host.follow(), ContactsAdapter.class, "Anna");
    }

    @Test
    public void adminHubListsTheAdminsAndRevokesOne() throws Exception {
        Activity main = meTab();
        // Chai names Ben an admin of her room, as a room's user card does.
        Waits.reply(cb -> LiveApi.setAdmin("10003", "10002", cb));
        Taps.tap(meEntry(main, "Room management"));
        host.click(host.follow(), "btn_admin");
        Activity hub = host.follow();
        View ben = row(hub, LiveAdminListAdapter.class, "Ben");
        // The count line under the list tells the admins named of the room's five.
        TextView count = (TextView) host.view(hub, "text");
        assertTrue("the admins' count is hidden", count.isShown());
        assertEquals(hub.getString(com.nornelio.live.R.string.live_admin_count) + "(1/5)", count.getText().toString());
        Taps.tap(ben.findViewById(com.nornelio.live.R.id.btn_delete));
        Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertTrue("Ben stays listed",
                host.waitFor(() -> row(hub.getWindow().getDecorView(), LiveAdminListAdapter.class, "Ben") == null));
        assertFalse(Waits.reply(cb -> LiveApi.getAdminList("10003", cb)).contains("\"10002\""));
    }

    @Test
    public void rankingOpensWithTheAnchorsGivenGiftsToday() throws Exception {
        Activity main = host.launchSignedIn();
        // Chai gives Anna a rose in her room.
        Waits.reply(cb -> LiveApi.sendGift("10001", "10001_1700000000", 1, "1", 0, 0, 0, false, 0, 0, cb));
        Taps.tap(((ViewGroup) host.view(main, "tab_group")).getChildAt(0));
        host.click(main, "tv_rank_list");
        row(host.follow(), ContributeListAdapter.class, "Anna");
    }

    @Test
    public void anAnchorsInformationShowsTheFamilyAsTheUnion() {
        // Ben, an anchor, leads the family Night Singers.
        Activity main = host.launchSignedIn("10002");
        Taps.tap(((ViewGroup) host.view(main, "tab_group")).getChildAt(4));
        Taps.tap(meEntry(main, "Anchor center"));
        host.click(host.follow(), "clSecond");
        Activity info = host.follow();
        assertTrue(host.waitFor(() -> "Night Singers".contentEquals(((TextView) host.view(info, "tvUnion")).getText())));
    }

    /**
     * A link of the me tab's help page to a page of its own host keeps the app's web bridge; one to
     * a page of another host loads without it.
     */
    @Test
    public void webPagesLinkToAnotherHostLoadsWithoutTheBridge() {
        Activity main = meTab();
        Taps.tap(meEntry(main, "Help"));
        Activity web = host.follow();
        WebView page = (WebView) Views.findType(web.getWindow().getDecorView(), WebView.class);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, shadowOf(page).getLastLoadedUrl());
        assertNotNull("a page of the same host lost the bridge", shadowOf(page).getJavascriptInterface("js_ya"));
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://other.example/page");
        assertEquals("https://other.example/page", shadowOf(page).getLastLoadedUrl());
        assertNull("a page of another host has the bridge", shadowOf(page).getJavascriptInterface("js_ya"));
    }

    /**
     * The me tab's help page asks for the silver recharge through the app's web bridge: the wallet
     * opens on its silver page (its second tab chosen), where an exchange of 10 coins for 100
     * silver is confirmed and kept; the records menu's exchange records list it.
     */
    @Test
    public void webPagesSilverRechargeOpensTheSilverPageWhoseExchangeIsKept() throws Exception {
        Activity main = meTab();
        long coins = balance();
        Taps.tap(meEntry(main, "Help"));
        Activity web = host.follow();
        WebView page = (WebView) Views.findType(web.getWindow().getDecorView(), WebView.class);
        ((WebViewActivity.JsBridge) shadowOf(page).getJavascriptInterface("js_ya")).rechargeSilverCoin();
        Activity wallet = host.follow();
        assertEquals(1, ((ViewPager) host.view(wallet, "vp_pager")).getCurrentItem());
        assertTrue(((ViewGroup) host.view(wallet, "tab_group")).getChildAt(1).isSelected());
        View[] exchange = new View[1];
        assertTrue("no exchange listed", host.waitFor(() -> (exchange[0] = AppHost.row(wallet, CreditTypeSilverAdapter.class, "100")) != null));
        Taps.clear();
        Taps.tap(exchange[0]);
        Taps.clear();
        Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertTrue("the exchange is not kept", host.waitFor(() -> silver().contains("\"silverCoin\":\"100\"")));
        assertEquals(coins - 10, balance());
        Taps.clear();
        Taps.tap(host.view(wallet, "tv_charge_record"));
        Taps.tap(shadowOf(wallet.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_charge));
        Activity records = host.follow();
        assertTrue("the exchange records list no exchange", host.waitFor(() -> Views.findText(records.getWindow().getDecorView(), "+100") != null));
    }

    /** The phone's media store: one picture (its content, the server's medal image, is served apart). */
    public static class Pictures extends MediaChooser.Store {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Files.FileColumns._ID,
                    MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.MIME_TYPE});
            cursor.addRow(new Object[]{21L, "/sdcard/DCIM/medal.png", "image/png"});
            return cursor;
        }
    }

    /** The bytes of the server's medal image. */
    private static byte[] medal() throws IOException {
        try (InputStream in = TabEntriesJobsTest.class.getResourceAsStream("/stubserver/static/medal_1.png")) {
            return in.readAllBytes();
        }
    }

    /**
     * The me tab's chat assistant takes a picture picked from the phone (the chooser's grid) and
     * saves it with its greeting: the picture reaches the server, which keeps it as the
     * assistant's image.
     */
    @Test
    public void chatAssistantsPictureReachesTheServer() throws Exception {
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        // The picture's content, as the store hands it out (a file descriptor's stream can't close on this host).
        byte[] picture = medal();
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 21), () -> new ByteArrayInputStream(picture));
        Taps.tap(meEntry(meTab(), "Chat assistant"));
        Activity assistant = host.follow();
        RecyclerView pictures = (RecyclerView) host.view(assistant, "chat_assistant_add_pic_rv");
        assertTrue(host.waitFor(() -> pictures.getChildCount() == 1));
        Taps.clear();
        Taps.tap(pictures.getChildAt(0).findViewById(com.nornelio.main.R.id.item_selector_image));
        Activity chooser = host.follow();
        RecyclerView grid = (RecyclerView) host.view(chooser, "recyclerView");
        assertTrue("the phone's picture is not shown", host.waitFor(() -> grid.getChildCount() == 2));
        Taps.clear();
        Taps.tap(grid.getChildAt(1));
        Taps.clear();
        Taps.tap(host.view(chooser, "btn_done"));
        // The system hands the chooser's result back to the assistant.
        shadowOf(assistant).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        host.type(assistant, "chat_assistant_et", "Hello, welcome to my room");
        Taps.clear();
        Taps.tap(host.view(assistant, "chat_assistant_save"));
        String[] image = new String[1];
        assertTrue("the picture is not kept", host.waitFor(() -> (image[0] = JSON.parseObject(ask("/business/cmfPrivateChat/getCmfPrivateChatByUid?toUid=10003"))
                .getJSONObject("data").getString("imageUrl")) != null && image[0].contains("/static/")));
        try (InputStream kept = new java.net.URL(image[0]).openStream()) {
            assertEquals(picture.length, kept.readAllBytes().length);
        }
    }

    /** The server's reply to the signed-in user's app. */
    private static String ask(String call) {
        try {
            return AppHost.request("seed-token-10003", call);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The server's reply to the signed-in user's silver balance. */
    private static String silver() {
        try {
            return AppHost.request("seed-token-10003", "/business/silver/balance");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The main screen on its me tab, once the tab shows the user. */
    private Activity meTab() {
        Activity main = host.launchSignedIn();
        Taps.tap(((ViewGroup) host.view(main, "tab_group")).getChildAt(4));
        assertTrue("the me tab shows no user", host.waitFor(() -> AppHost.texts(main, 40).contains("Chai")));
        return main;
    }

    /** The me tab's grid entry of the name. */
    private View meEntry(Activity main, String name) {
        View[] entry = new View[1];
        assertTrue("no entry " + name, host.waitFor(() -> host.quiet() && (entry[0] = AppHost.row(main, MainMeAdapter.class, name)) != null));
        return entry[0];
    }

    /** The row of the screen's list (its adapter of the type) that shows the text, once one does. */
    private View row(Activity screen, Class<?> adapter, String text) {
        View[] row = new View[1];
        assertTrue("no row " + text,
                host.waitFor(() -> (row[0] = row(screen.getWindow().getDecorView(), adapter, text)) != null));
        return row[0];
    }

    /** The row that shows the text in a list under v whose adapter is of the type, or null. */
    private static View row(View v, Class<?> adapter, String text) {
        if (v instanceof RecyclerView && adapter.isInstance(((RecyclerView) v).getAdapter())) {
            TextView found = Views.findText(v, text);
            if (found != null) {
                return ((RecyclerView) v).findContainingItemView(found);
            }
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View row = row(((ViewGroup) v).getChildAt(i), adapter, text);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    /** The signed-in user's coins on the server. */
    private static long balance() throws InterruptedException {
        return JSON.parseObject(Waits.reply(CommonHttpUtil::getBalance)).getLongValue("coin");
    }
}
