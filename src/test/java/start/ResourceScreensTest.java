/*
 * Screens whose layouts did not fit their code, each reached from the start as a user reaches it
 * and its control used on screen: the me tab's "My posts" entry (its list is built into the
 * screen's container, its publish button opens the editor), the home tab's "All" page (its row of
 * first rooms opens a room), the me tab's level entry (the privileges of the server fill the grid,
 * those of the user's level unlocked, its link opens how levels work, a privilege's dialog keeps
 * its privilege as the phone turns), the entertainment tab's
 * search bar (the field takes a name and the result list shows the user), the phone login's
 * country code (the country list beside its
 * letter bar, a country tapped comes back as the code), and the profile editor's name and sex rows
 * (a drag of one row on the sex wheel picks female, which the server keeps; the name editor saves
 * with its Save button) and its avatar (a picture from the album, cropped, kept by the server).
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.qqtheme.framework.widget.WheelView;

import com.alibaba.fastjson.JSON;
import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.main.R;
import com.nornelio.main.activity.AboutGradeLevelActivity;
import com.nornelio.main.activity.ActivePubActivity;
import com.nornelio.main.adapter.AvatarImageAdapter;
import com.nornelio.main.adapter.GradePrivilegeAdapter;
import com.nornelio.main.adapter.LoginCountyAdapter;
import com.nornelio.main.adapter.MainMeAdapter;
import com.nornelio.main.adapter.SearchAdapter;

import api.AnchorApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.net.URLEncoder;

import javax.imageio.ImageIO;

import testsupport.Taps;
import testsupport.Views;
import testsupport.Waits;

@RunWith(RobolectricTestRunner.class)
public class ResourceScreensTest extends HostedTest {

    /** True when the view is shown on the screen with a real size. */
    private static boolean onScreen(View v) {
        return v != null && v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(new Rect());
    }

    /** Taps the view as a user does: it must be on screen and take the tap. */
    private void tap(View v) {
        assertTrue(v + " is not on screen", host.waitFor(() -> onScreen(v)));
        Taps.clear();
        Taps.tap(v);
        host.idle(50);
    }

    /** The next screen the app starts, by its class name, or null. */
    private String nextScreen(Activity from) {
        Intent[] next = new Intent[1];
        host.waitFor(() -> (next[0] = shadowOf(from.getApplication()).getNextStartedActivity()) != null);
        return next[0] == null || next[0].getComponent() == null ? null : next[0].getComponent().getClassName();
    }

    /** Opens the main screen with the saved login and shows tab i. */
    private Activity tab(int i) {
        Activity main = host.launchSignedIn();
        Taps.tap(((ViewGroup) host.view(main, "tab_group")).getChildAt(i));
        host.idle(500);
        return main;
    }

    /** Opens the screen the me tab's entry of the given text opens (the entries come from the server). */
    private Activity meEntry(Activity main, String entry) {
        View[] row = new View[1];
        assertTrue("no " + entry + " entry", host.waitFor(() -> host.quiet() && (row[0] = AppHost.row(main, MainMeAdapter.class, entry)) != null));
        tap(row[0]);
        return host.follow();
    }

    @Test
    public void myPostsListsPostsInItsScreenAndPublishOpensTheEditor() {
        Activity posts = meEntry(tab(4), "My posts");
        assertEquals("MyActiveActivity", posts.getClass().getSimpleName());
        RecyclerView list = (RecyclerView) host.view(posts, "recyclerView");
        assertTrue("the post list is not on screen", host.waitFor(() -> onScreen(list)));
        assertEquals(host.view(posts, "container").getHeight(), list.getHeight());
        TextView publish = (TextView) host.view(posts, "btn_add");
        assertEquals(posts.getString(R.string.active_publish), publish.getText().toString());
        tap(publish);
        assertEquals(ActivePubActivity.class.getName(), nextScreen(posts));
    }

    @Test
    public void exploreAllPageShowsTheFirstRoomsAndOneOpens() {
        Activity main = host.launchSignedIn();
        RecyclerView span = (RecyclerView) host.homePage(main, main.getString(R.string.all), R.id.item_main_explore_span_rv);
        assertTrue("no row of first rooms on the All page", host.waitFor(() -> span.getChildCount() == 2 && onScreen(span.getChildAt(0))));
        Taps.clear();
        Taps.tap(span.getChildAt(0));
        assertEquals(LiveAudienceActivity.class.getName(), nextScreen(main));
    }

    @Test
    public void levelPageShowsTheServersPrivilegesAndExplainsLevels() {
        Activity level = levelPage();
        assertEquals("GradePrivilegeActivity", level.getClass().getSimpleName());
        RecyclerView privileges = (RecyclerView) host.view(level, "refreshView");
        assertTrue("no privileges on the level page", host.waitFor(() -> onScreen(privileges)
                && AppHost.texts(level, 40).contains("Colored name")));
        // Chai's level 3 unlocks the privileges of levels 1 and 3
        assertEquals(level.getString(R.string.unlock_item, 2), ((TextView) host.view(level, "tv_have")).getText().toString());
        assertEquals(level.getString(R.string.unlock_item_to_be, 1), ((TextView) host.view(level, "tv_will")).getText().toString());
        tap(host.view(level, "tv_up_grade"));
        assertEquals(AboutGradeLevelActivity.class.getName(), nextScreen(level));
    }

    /** The me tab's level entry tapped, once the tab's reply has brought the user's profile. */
    private Activity levelPage() {
        Activity main = tab(4);
        assertTrue(host.waitFor(host::quiet));
        tap(host.view(main, "btn_grade"));
        return host.follow();
    }

    @Test
    public void privilegeOpenAsThePhoneTurnsKeepsItsName() {
        Activity level = levelPage();
        View[] row = new View[1];
        assertTrue("no Colored name privilege", host.waitFor(() -> host.quiet()
                && (row[0] = AppHost.row(level, GradePrivilegeAdapter.class, "Colored name")) != null));
        tap(row[0]);
        assertNotNull("no privilege dialog", ((FragmentActivity) level).getSupportFragmentManager().findFragmentByTag("dialog"));
        FragmentActivity turned = (FragmentActivity) host.turn();
        DialogFragment[] grade = new DialogFragment[1];
        assertTrue("the privilege dialog is not shown again", host.waitFor(() -> (grade[0] = (DialogFragment)
                turned.getSupportFragmentManager().findFragmentByTag("dialog")) != null && grade[0].getDialog() != null));
        assertEquals("Colored name", ((TextView) grade[0].getDialog().findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void searchBarFindsAUserShownInTheResultList() {
        Activity main = tab(0);
        tap(host.view(main, "ll_top"));
        Activity search = host.follow();
        assertEquals("SearchActivity", search.getClass().getSimpleName());
        assertTrue("the search field is not on screen", onScreen(host.view(search, "edit")));
        host.type(search, "edit", "Ben");
        host.idle(600);
        assertTrue("no result row for Ben", host.waitFor(() -> AppHost.row(search, SearchAdapter.class, "Ben") != null));
    }

    @Test
    public void countryPickerListsTheCountriesAndHandsTheChosenCodeBack() {
        host.launch();
        Activity login = host.follow();
        host.click(login, "ll_login_mobile");
        Activity phone = host.follow();
        tap(host.view(phone, "tv_county"));
        Activity picker = host.follow();
        assertEquals("CountyActivity", picker.getClass().getSimpleName());
        assertTrue("the letter bar is not on screen", onScreen(host.view(picker, "side_bar")));
        View[] row = new View[1];
        assertTrue("no Vietnam row", host.waitFor(() -> (row[0] = AppHost.row(picker, LoginCountyAdapter.class, "Vietnam")) != null));
        tap(row[0]);
        assertTrue(picker.isFinishing());
        shadowOf(phone).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("+84", ((TextView) host.view(phone, "tv_county")).getText().toString());
    }

    @Test
    public void profileEditorPicksASexOnTheWheelAndSavesAName() throws Exception {
        Activity main = tab(4);
        tap(host.view(main, "ll_user_top"));
        Activity editor = host.follow();
        assertEquals("UserInformationEditorActivity", editor.getClass().getSimpleName());
        TextView nickname = (TextView) host.view(editor, "tv_nickname");
        assertTrue("the profile did not load", host.waitFor(() -> "Chai".contentEquals(nickname.getText())));

        tap(host.view(editor, "ll_sex"));
        DialogFragment picker = (DialogFragment) ((FragmentActivity) editor).getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof DialogFragment).findFirst().orElse(null);
        assertNotNull("no sex picker", picker);
        Dialog dialog = picker.getDialog();
        WheelView wheel = dialog.findViewById(R.id.wheelView);
        assertTrue("the wheel is not on screen", host.waitFor(() -> onScreen(wheel)));
        // The finger drags the wheel up by one of its nine rows, from male to female, then lifts.
        int[] at = new int[2];
        wheel.getLocationInWindow(at);
        float x = at[0] + wheel.getWidth() / 2f, y = at[1] + wheel.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        View root = wheel.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - wheel.getHeight() / 9f, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y - wheel.getHeight() / 9f, 0));
        tap(dialog.findViewById(R.id.btn_done));
        TextView gender = (TextView) host.view(editor, "tv_gender");
        assertTrue("the chosen sex is not shown", host.waitFor(() -> editor.getString(R.string.sex_female).contentEquals(gender.getText())));
        assertEquals("2", JSON.parseObject(Waits.reply(cb -> AnchorApi.getUserDetails("10003", cb))).getString("sex"));

        tap(host.view(editor, "ll_nickname"));
        Activity names = host.follow();
        TextView save = (TextView) host.view(names, "btn_save");
        assertEquals(names.getString(R.string.save), save.getText().toString());
        host.type(names, "edit", "Chai Lee");
        tap(save);
        assertTrue("the name was not saved", host.waitFor(names::isFinishing));
        shadowOf(editor).receiveResult(names.getIntent(), shadowOf(names).getResultCode(), shadowOf(names).getResultIntent());
        assertEquals("Chai Lee", nickname.getText().toString());
    }

    /**
     * The profile editor's add cell gives Chai, who has no avatar, one from the album: the crop
     * screen's done crops the album's picture, and the server keeps its upload as her avatar.
     */
    @Test
    public void profileEditorTakesAnAvatarFromTheAlbum() throws Exception {
        tap(host.view(tab(4), "ll_user_top"));
        Activity editor = host.follow();
        RecyclerView grid = (RecyclerView) host.view(editor, "recycler_icon");
        assertTrue("the profile did not load", host.waitFor(() -> "Chai".contentEquals(((TextView) host.view(editor, "tv_nickname")).getText())));
        shadowOf(editor.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        while (shadowOf(editor.getApplication()).getNextStartedActivity() != null) {
            // the screens the main screen asked for before
        }
        try {
            tap(grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView);
            tap(Views.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), editor.getString(R.string.from_album)));
            Intent[] album = new Intent[1];
            assertTrue("no album", host.waitFor(() -> (album[0] = shadowOf(editor.getApplication()).getNextStartedActivity()) != null));
            File picture = new File(editor.getCacheDir(), "me.png");
            ImageIO.write(new BufferedImage(200, 120, BufferedImage.TYPE_INT_RGB), "png", picture);
            shadowOf(editor).receiveResult(album[0], Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            Activity crop = host.follow();
            assertTrue("the picture does not load", host.waitFor(() -> crop.findViewById(com.yalantis.ucrop.R.id.menu_crop) != null));
            tap(crop.findViewById(com.yalantis.ucrop.R.id.menu_crop));
            assertTrue("the crop does not end", host.waitFor(crop::isFinishing));
            assertEquals("the crop fails", Activity.RESULT_OK, shadowOf(crop).getResultCode());
            shadowOf(editor).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
            // her avatar cell, empty before, shows the name the server keeps
            String[] shown = new String[1];
            assertTrue("the grid shows no avatar", host.waitFor(() -> !(shown[0] = ((AvatarImageAdapter) grid.getAdapter()).getItemList().get(0)).isEmpty()));
            String avatar = JSON.parseObject(AppHost.request("seed-token-10003", "User.GetUserDetails&touid=10003"))
                    .getJSONObject("data").getJSONArray("info").getJSONObject(0).getString("avatar");
            assertEquals(shown[0], avatar);
            assertNotNull("the server keeps no picture there", ImageIO.read(new URL(avatar)));
        } finally {
            AppHost.request("seed-token-10003", "User.updateFields&fields=" + URLEncoder.encode("{\"avatar\":\"\"}", "UTF-8"));
        }
    }
}
