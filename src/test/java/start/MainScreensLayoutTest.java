/*
 * Screens reached from the main tabs whose layouts did not fit their code (views piled at the top
 * left, lists and pagers with no size, buttons with no word), each reached from a saved login of
 * the seed's 10003 Chai as a user reaches it: the control that was broken lies whole on screen
 * and a finger's tap on its middle (handed to whatever lies on top there) does its job. Besides: the
 * post editor's voice panel cancels a recording, and a family dissolved while its member list is
 * open closes the list with the family page.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nornelio.main.R;
import com.nornelio.main.adapter.ContactsAdapter;
import com.nornelio.main.adapter.DynamicListAdapter;
import com.nornelio.main.adapter.MainMeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import testsupport.Taps;
import testsupport.Views;

@RunWith(RobolectricTestRunner.class)
public class MainScreensLayoutTest extends HostedTest {

    @Test
    public void contactsListTheFollowedUserAndOpenHerPage() {
        Activity contacts = open(meTab(), "ll_follow");
        assertWhole(host.view(contacts, "edit"));
        View anna = rowOf(contacts, ContactsAdapter.class, "Anna");
        tap(anna.findViewById(R.id.name));
        Activity page = host.follow();
        assertTrue(host.waitFor(() -> "Anna".contentEquals(((TextView) host.view(page, "user_home_details_name")).getText())));
    }

    @Test
    public void userPageFootBarOpensTheChatUnderItsTitleBar() {
        Activity contacts = open(meTab(), "ll_follow");
        tap(rowOf(contacts, ContactsAdapter.class, "Anna").findViewById(R.id.name));
        Activity page = host.follow();
        TextView chat = (TextView) host.view(page, "user_home_details_chat_tv");
        // the foot bar acts once the page has her profile (its name shows it)
        assertTrue(host.waitFor(() -> "Anna".contentEquals(((TextView) host.view(page, "user_home_details_name")).getText())
                && page.getString(R.string.start_chat).contentEquals(chat.getText())));
        tap(host.view(page, "user_home_details_chat_view"));
        Activity room = host.follow();
        View conversation = host.view(room, "conversation");
        assertWhole(conversation);
        assertTrue("the conversation has no room", conversation.getHeight() > room.getWindow().getDecorView().getHeight() / 2);
        EditText input = (EditText) Views.findType(conversation, EditText.class);
        tap(input);
        assertTrue(input.hasFocus());
    }

    @Test
    public void walletsRecordsButtonOpensTheSpendingRecords() {
        Activity wallet = open(meTab(), "btn_wallet");
        assertEquals(wallet.getString(R.string.coin_balance), ((TextView) host.view(wallet, "titleView")).getText().toString());
        // The income button lies in the list's head, bound once the balance has come.
        int income = wallet.getResources().getIdentifier("ll_charge_coin", "id", wallet.getPackageName());
        assertTrue("no income button", host.waitFor(() -> wallet.findViewById(income) != null));
        assertEquals(wallet.getString(R.string.me_income), ((TextView) wallet.findViewById(income)).getText().toString());
        tap(host.view(wallet, "tv_charge_record"));
        PopupWindow records = shadowOf(wallet.getApplication()).getLatestPopupWindow();
        tap(records.getContentView().findViewById(R.id.tv_consume));
        Activity spending = host.follow();
        TextView month = (TextView) host.view(spending, "tv_month");
        assertEquals(spending.getString(R.string.consume_month), month.getText().toString());
        assertWhole(month);
    }

    @Test
    public void mallsTabsSitAboveTheGoods() {
        Activity mall = open(meTab(), "ll_mall");
        assertWhole(rowOf(mall, null, "Sports car"));
        tap(Views.findText(host.view(mall, "indicator"), mall.getString(R.string.equipage_profile_frame)));
        assertEquals(1, ((ViewPager) host.view(mall, "viewPager")).getCurrentItem());
    }

    @Test
    public void equipmentsUseButtonUsesTheChosenCar() {
        Activity equipment = meEntry(meTab(), "My equipment");
        View car = rowOf(equipment, null, "Sports car");
        tap(car.findViewById(R.id.item_equipage_bg_iv));
        TextView use = (TextView) host.view(equipment, "equipage_bottom_tv");
        assertEquals(equipment.getString(R.string.equipage_use), use.getText().toString());
        tap(use);
        assertTrue("the car is not in use", host.waitFor(() -> equipment.getString(R.string.equipage_stop).contentEquals(use.getText())));
        // The user stops it again, as the seed has it.
        tap(use);
        assertTrue(host.waitFor(() -> equipment.getString(R.string.equipage_use).contentEquals(use.getText())));
    }

    @Test
    public void nobleOpenButtonAsksToConfirmThePrice() {
        Activity noble = open(meTab(), "ll_noble");
        assertTrue(host.waitFor(() -> Views.findText(host.view(noble, "magic_indicator"), "Knight") != null));
        assertWhole(host.view(noble, "magic_indicator"));
        assertWhole(host.view(noble, "rv_privilege"));
        TextView openNow = (TextView) host.view(noble, "tv_open");
        assertTrue(host.waitFor(() -> noble.getString(R.string.open_now).contentEquals(openNow.getText())));
        tap(openNow);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertNotNull(Views.findText(confirm.getWindow().getDecorView(), noble.getString(R.string.confirm)));
    }

    @Test
    public void vipBuyButtonOpensThePackages() {
        Activity vip = meEntry(meTab(), "VIP");
        TextView state = (TextView) host.view(vip, "pink_vip_date");
        assertTrue(host.waitFor(() -> state.getText().length() > 0));
        tap(host.view(vip, "pink_vip_buy_tv"));
        DialogFragment sheet = shown((FragmentActivity) vip, "PinkVipBuyDialogFragment");
        RecyclerView packages = sheet.getDialog().findViewById(com.nornelio.live.R.id.dialog_buy_pink_vip_rv);
        assertTrue(host.waitFor(() -> packages.getChildCount() > 0 && whole(packages.getChildAt(0))));
        assertWhole(sheet.getDialog().findViewById(com.nornelio.live.R.id.dialog_buy_pink_vip_close));
    }

    @Test
    public void noblePrivilegesFillTheScreen() {
        Activity privileges = meEntry(meTab(), "Noble privileges");
        RecyclerView list = (RecyclerView) host.view(privileges, "recyclerView");
        assertWhole(host.view(privileges, "back"));
        assertEquals(privileges.getWindow().getDecorView().getWidth(), list.getWidth());
        assertTrue(list.getHeight() > privileges.getWindow().getDecorView().getHeight() / 2);
    }

    @Test
    public void anchorCentersRowOpensTheLiveDataWithItsFigures() {
        Activity center = meEntry(meTab(), "Anchor center");
        View videoData = host.view(center, "clSecond");
        assertNotNull(Views.findText(videoData, center.getString(R.string.label_anchor_video_data)));
        tap(videoData);
        Activity data = host.follow();
        View diamonds = host.view(data, "tv_diamond");
        assertWhole(diamonds);
        assertNotNull(Views.findText((View) diamonds.getParent(), data.getString(R.string.label_live_data_diamond)));
    }

    @Test
    public void roomManagementsListsFillTheScreen() {
        Activity manage = meEntry(meTab(), "Room management");
        tap(host.view(manage, "btn_admin"));
        Activity admins = host.follow();
        assertWhole(host.view(admins, "text"));
        assertEquals(admins.getWindow().getDecorView().getWidth(), host.view(admins, "recyclerView").getWidth());
        tap(host.view(manage, "btn_user_black"));
        Activity kicked = host.follow();
        assertEquals(kicked.getString(com.nornelio.live.R.string.live_kick_list), ((TextView) host.view(kicked, "titleView")).getText().toString());
        assertEquals(kicked.getWindow().getDecorView().getWidth(), host.view(kicked, "refreshView").getWidth());
    }

    @Test
    public void myVideosGridOpensAVideo() {
        Activity videos = meEntry(meTab(), "My videos");
        RecyclerView grid = (RecyclerView) host.view(videos, "recyclerView");
        assertTrue(host.waitFor(() -> grid.getChildCount() > 0 && whole(grid.getChildAt(0))));
        tap(grid.getChildAt(0));
        assertEquals("VideoPlayActivity", host.follow().getClass().getSimpleName());
    }

    @Test
    public void visitorsClearButtonAsksToClear() throws Exception {
        // Anna opens Chai's page.
        AppHost.request("seed-token-10001", "User.GetUserHome&touid=10003");
        Activity visitors = open(meTab(), "ll_recently_visitor");
        rowOf(visitors, ContactsAdapter.class, "Anna");
        TextView clear = (TextView) host.view(visitors, "tv_clear");
        assertEquals(visitors.getString(R.string.label_tv_clear), clear.getText().toString());
        tap(clear);
        shown((FragmentActivity) visitors, "HistoryDeleteDialogFragment").dismiss();
    }

    /** The switches say their state and turn; the live reminders row opens the followed anchors' reminders. */
    @Test
    public void notificationSettingsSayTheStateSwitchAndOpenTheReminders() {
        Activity settings = meEntry(meTab(), "Settings");
        View[] row = new View[1];
        assertTrue(host.waitFor(() -> (row[0] = AppHost.row(settings, com.nornelio.main.adapter.SettingAdapter.class, "Notifications")) != null));
        tap(row[0]);
        Activity notifications = host.follow();
        assertEquals(notifications.getString(R.string.label_notification_head_state),
                ((TextView) host.view(notifications, "item_notification_head_state")).getText().toString());
        View[] name = new View[1];
        assertTrue(host.waitFor(() -> (name[0] = Views.findText(notifications.getWindow().getDecorView(), "Private messages")) != null));
        CheckBox box = ((View) name[0].getParent()).findViewById(R.id.item_notification_check);
        boolean was = box.isChecked();
        tap(box);
        assertTrue("the switch did not turn", host.waitFor(() -> box.isChecked() != was));
        tap(box);
        assertTrue(host.waitFor(() -> box.isChecked() == was));
        tap(Views.findText(notifications.getWindow().getDecorView(), "Live reminders"));
        Activity reminders = host.follow();
        assertEquals(com.nornelio.main.activity.LiveOpenRemindActivity.class, reminders.getClass());
        assertTrue("the reminders list no followed anchor", host.waitFor(() -> AppHost.texts(reminders, 40).contains("Anna")));
    }

    @Test
    public void ownPagesPublishOpensTheEditorsVoicePanel() {
        Activity page = open(meTab(), "avatar");
        View publish = host.view(page, "user_home_details_dynamic_send_view");
        assertEquals(page.getString(R.string.active_publish), ((TextView) host.view(page, "user_home_details_dynamic_send_tv")).getText().toString());
        tap(publish);
        Activity editor = host.follow();
        TextView record = (TextView) host.view(editor, "btn_record");
        assertEquals(editor.getString(R.string.label_btn_record), record.getText().toString());
        assertWhole(record);
        assertWhole(host.view(editor, "btn_cancel"));
        assertEquals(editor.getString(R.string.click_record), ((TextView) host.view(editor, "state")).getText().toString());
        assertWhole(host.view(editor, "record_img"));
        tap(record);
        assertEquals(editor.getString(R.string.recording), ((TextView) host.view(editor, "state")).getText().toString());
        // Cancel drops the recording: the panel is as it opened, and records again.
        tap(host.view(editor, "btn_cancel"));
        assertEquals(editor.getString(R.string.click_record), ((TextView) host.view(editor, "state")).getText().toString());
        assertEquals("00:00", ((TextView) host.view(editor, "time")).getText().toString());
        tap(record);
        assertEquals(editor.getString(R.string.recording), ((TextView) host.view(editor, "state")).getText().toString());
    }

    @Test
    public void medalsPageShowsTheWornSlots() {
        Activity page = open(meTab(), "avatar");
        ((com.google.android.material.appbar.AppBarLayout) host.view(page, "user_home_details_appbar")).setExpanded(false, false);
        host.idle(200);
        tap(host.view(page, "user_home_details_medal_click_v"));
        Activity medals = host.follow();
        assertTrue(host.waitFor(() -> medals.getString(R.string.my_medal).contentEquals(((TextView) host.view(medals, "titleView")).getText())));
        assertWhole(((ViewGroup) host.view(medals, "medal_user_online_ll")).getChildAt(0));
    }

    @Test
    public void familySquaresApplyButtonApplies() throws Exception {
        Activity square = open(meTab(), "ll_rank");
        TextView[] found = new TextView[1];
        assertTrue(host.waitFor(() -> (found[0] = square.findViewById(R.id.rank_top1_tv_apply)) != null && whole(found[0])));
        TextView apply = found[0];
        try {
            tap(apply);
            assertTrue(host.waitFor(() -> square.getString(R.string.in_application).contentEquals(apply.getText())));
        } finally {
            AppHost.request("seed-token-10003", "Family.CancelRefuse&type=1&family_id=F1001");
        }
    }

    @Test
    public void familyPageOpensItsMembersAndTasks() {
        // Ben leads Night Singers.
        Activity family = open(meTab("10002", "Ben"), "ll_rank");
        assertWhole(host.view(family, "tv_family_number"));
        tap(host.view(family, "view_family_title"));
        assertEquals("FamilyMemberActivity", host.follow().getClass().getSimpleName());
        View tasks = rowOf(family, null, family.getString(R.string.kingdom_task));
        tap(tasks);
        Activity task = host.follow();
        assertWhole(host.view(task, "family_task_exchange"));
        assertTrue(host.waitFor(() -> "600".contentEquals(((TextView) host.view(task, "family_task_user_point")).getText())));
        // An exchange amount typed longer than a long stops at what Ben's 600 integral pays.
        tap(host.view(task, "family_task_exchange"));
        Dialog exchange = ShadowDialog.getLatestDialog();
        EditText amount = exchange.findViewById(R.id.edit_input);
        amount.setText("12345678901234567890");
        assertEquals("2", amount.getText().toString());
        exchange.dismiss();
        tap(rowOf(family, null, family.getString(R.string.kingdom_setting)));
        Activity settings = host.follow();
        assertWhole(host.view(settings, "tv_title"));
        tap(rowOf(settings, null, settings.getString(R.string.kingdom_member)));
        assertEquals("FamilyMemberActivity", host.follow().getClass().getSimpleName());
    }

    /**
     * Ben's app has asked to dissolve Night Singers: its settings count the day down, and when it
     * is over the member list opened from them closes with the family page.
     */
    @Test
    public void aDissolvedFamilyClosesItsMemberList() throws Exception {
        AppHost.request("seed-token-10002", "Family.DeleteFamily&family_id=1");
        try {
            Activity family = open(meTab("10002", "Ben"), "ll_rank");
            // the page has loaded the family and Ben's place in it, which its settings are opened with
            assertTrue(host.waitFor(() -> AppHost.texts(family, 40).contains("Night Singers")));
            TextView[] row = new TextView[1];
            assertTrue(host.waitFor(() -> (row[0] = Views.findText(family.getWindow().getDecorView(), family.getString(R.string.kingdom_setting))) != null));
            tap(row[0]);
            Activity settings = host.follow();
            assertTrue("no countdown", host.waitFor(() -> AppHost.texts(settings, 40).stream()
                    .anyMatch(t -> t.startsWith(settings.getString(R.string.kingdom_dissolution_cancel)))));
            tap(rowOf(settings, null, settings.getString(R.string.kingdom_member)));
            Activity members = host.follow();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(86400));
            assertTrue("the member list stays", members.isFinishing());
            assertTrue(family.isFinishing());
        } finally {
            AppHost.request("seed-token-10002", "Family.CancelOrqueryDelFamily&type=1&family_id=1");
        }
    }

    @Test
    public void historyBlacklistAndGameCenterShowTheirTitles() {
        Activity main = meTab();
        Activity games = meEntry(main, "Game center");
        assertEquals(games.getString(R.string.game_center), ((TextView) host.view(games, "titleView")).getText().toString());
        assertWhole(host.view(games, "tv_recharge"));
        Activity settings = meEntry(main, "Settings");
        View[] row = new View[1];
        assertTrue(host.waitFor(() -> (row[0] = AppHost.row(settings, com.nornelio.main.adapter.SettingAdapter.class, "Blacklist")) != null));
        tap(row[0]);
        Activity blacklist = host.follow();
        assertEquals(blacklist.getString(com.nornelio.live.R.string.blacklist), ((TextView) host.view(blacklist, "titleView")).getText().toString());
        assertWhole(host.view(blacklist, "titleView"));
        Taps.tap(((ViewGroup) host.view(main, "tab_group")).getChildAt(3));
        Activity history = open(main, "btn_history");
        assertEquals(history.getString(R.string.look_record), ((TextView) host.view(history, "titleView")).getText().toString());
        assertWhole(host.view(history, "btn_back"));
    }

    @Test
    public void entertainmentsPicksAndVoiceRoomsShowTheirLists() {
        Activity main = host.launchSignedIn();
        Taps.tap(((ViewGroup) host.view(main, "tab_group")).getChildAt(0));
        tap(host.view(main, "tv_pk"));
        Activity picks = host.follow();
        assertEquals(picks.getString(R.string.hot_recommend), ((TextView) host.view(picks, "titleView")).getText().toString());
        assertWhole(host.view(picks, "titleView"));
        RecyclerView list = (RecyclerView) host.view(picks, "recyclerView");
        assertTrue(host.waitFor(() -> list.getChildCount() > 0 && whole(list.getChildAt(0))));
        tap(host.view(main, "tv_greedy"));
        Activity voice = host.follow();
        assertWhole(host.view(voice, "titleView"));
        assertEquals(voice.getString(R.string.voice_room), ((TextView) host.view(voice, "titleView")).getText().toString());
    }

    @Test
    public void homesFollowPageTitlesItsRecommendations() {
        Activity main = host.launchSignedIn();
        View change = host.homePage(main, main.getString(R.string.follow), R.id.tv_change_list);
        assertNotNull("the follow page has no recommendations' title",
                Views.findText((View) change.getParent(), main.getString(R.string.recommend_follow_title)));
        assertEquals(main.getString(R.string.label_tv_change_list), ((TextView) change).getText().toString());
        Taps.tap(change);
    }

    @Test
    public void squarePostsSendButtonSendsAComment() throws Exception {
        Activity main = host.launchSignedIn();
        Taps.tap(((ViewGroup) host.view(main, "tab_group")).getChildAt(3));
        String post = "Singing tonight at eight, come and listen!";
        View row = rowOf(main, DynamicListAdapter.class, post);
        View send = row.findViewById(R.id.iv_comment_right);
        assertNotNull(((android.widget.ImageView) send).getDrawable());
        ((EditText) row.findViewById(R.id.et_comment)).setText("Lovely");
        Thread.sleep(600);
        tap(send);
        assertTrue("the comment is not shown", host.waitFor(() -> Views.findText(row, "Lovely") != null));
    }

    @Test
    public void helpPageShowsItsFrameUnderItsTitleBar() {
        Activity help = meEntry(meTab(), "Help");
        View bar = host.view(help, "webview_fl");
        assertWhole(bar);
        View frame = host.view(help, "rootView");
        assertTrue(((ViewGroup) frame).getChildAt(0) instanceof android.webkit.WebView);
        assertTrue("the page is not under the title bar", top(frame) >= top(bar) + bar.getHeight());
        assertTrue("the page has no room", frame.getHeight() > help.getWindow().getDecorView().getHeight() / 2);
    }

    /** The Tencent chat's offline push (Anna wrote to Chai) opens ChatActivity, as its notification does. */
    @Test
    public void tencentChatOpensFromItsPush() {
        Activity main = host.launchSignedIn();
        Activity chat = host.open(new android.content.Intent(main, com.nornelio.main.activity.ChatActivity.class)
                .putExtra("ext", "{\"entity\":{\"chatType\":1,\"sender\":\"10001\"}}"));
        View panel = host.view(chat, "chat_layout");
        assertEquals(chat.getWindow().getDecorView().getHeight(), panel.getHeight());
        assertNotNull(Views.findText(panel, "10001"));
        EditText input = (EditText) Views.findType(panel, EditText.class);
        finger(input);
        assertTrue(input.hasFocus());
    }

    @Test
    public void noblePrivilegesListTheirSwitches() {
        Activity privileges = meEntry(meTab(), "Noble privileges");
        assertWhole(Views.findText(privileges.getWindow().getDecorView(), privileges.getString(R.string.noble_privilege_setting)));
        for (int name : new int[]{R.string.ranking_gone, R.string.live_hide_setting, R.string.close_nobility_setting}) {
            assertWhole(rowOf(privileges, com.nornelio.main.adapter.NoblePrivilegeSettingAdapter.class, privileges.getString(name))
                    .findViewById(R.id.iv_switch));
        }
    }

    /**
     * Chai, with a profile photo of her own (verification asks for one), opens the verification
     * form: she types her name and ID, and each attachment's tap opens its picker (she allowed the
     * photos and the camera before); a picture from the album goes on to the crop screen, which
     * opens under its title, and its done hands the cropped photo back to the form, which shows it.
     */
    @Test
    public void verificationFormTakesTheNameIdAndAttachments() throws Exception {
        AppHost.request("seed-token-10003", "User.updateFields&fields=" + java.net.URLEncoder.encode(
                "{\"avatar\":\"http://127.0.0.1:18080/static/chai.png\"}", "UTF-8"));
        try {
            Activity form = open(meTab(), "tv_talents_verification");
            assertNotNull(Views.findText(form.getWindow().getDecorView(), form.getString(R.string.profile_certification)));
            for (String field : new String[]{"edit_name", "edit_id"}) {
                EditText edit = (EditText) host.view(form, field);
                assertTrue(field + " has no hint", edit.getHint().length() > 0);
                finger(edit);
                assertTrue(edit.hasFocus());
            }
            host.type(form, "edit_name", "Chai Lee");
            host.type(form, "edit_id", "1234567890123");
            // The form scrolls to the typed line on frames the host does not draw: they end the scroll.
            host.idle(300);
            ((View) host.view(form, "ll_holder").getParent()).computeScroll();
            shadowOf(form.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
            while (shadowOf(form.getApplication()).getNextStartedActivity() != null) {
                // the screens the main screen asked for before
            }
            java.io.File picture = new java.io.File(form.getCacheDir(), "id.png");
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(200, 120, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picture);
            for (String photo : new String[]{"ll_photo_front", "ll_photo_back"}) {
                finger(host.view(form, photo));
                android.content.Intent[] next = new android.content.Intent[1];
                assertTrue(photo + " opens no gallery", host.waitFor(() -> (next[0] = shadowOf(form.getApplication()).getNextStartedActivity()) != null));
                assertEquals(android.content.Intent.ACTION_OPEN_DOCUMENT, next[0].getAction());
                // the album hands back her picture, which goes on to the crop screen the manifest declares
                shadowOf(form).receiveResult(next[0], Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(picture)));
                assertTrue(photo + " opens no crop screen", host.waitFor(() -> (next[0] = shadowOf(form.getApplication()).getNextStartedActivity()) != null));
                assertEquals(com.yalantis.ucrop.UCropActivity.class.getName(), next[0].getComponent().getClassName());
                assertNotNull(photo + ": the crop screen is not declared", form.getPackageManager().resolveActivity(next[0], 0));
                // it opens under its title (its layout's toolbar inflates); once the picture is in, its done crops it for the form
                Activity crop = host.open(next[0]);
                assertNotNull(Views.findText(crop.getWindow().getDecorView(), crop.getString(com.yalantis.ucrop.R.string.ucrop_label_edit_photo)));
                assertTrue(photo + ": the picture does not load", host.waitFor(() -> crop.findViewById(com.yalantis.ucrop.R.id.menu_crop) != null));
                finger(crop.findViewById(com.yalantis.ucrop.R.id.menu_crop));
                assertTrue(photo + ": the crop does not end", host.waitFor(crop::isFinishing));
                assertEquals(photo + ": the crop fails", Activity.RESULT_OK, shadowOf(crop).getResultCode());
                shadowOf(form).receiveResult(next[0], Activity.RESULT_OK, shadowOf(crop).getResultIntent());
                android.widget.ImageView shown = (android.widget.ImageView) host.view(form, photo.replace("ll_photo", "img") + "_photo");
                assertTrue(photo + ": the form does not show the photo", host.waitFor(() -> shown.getDrawable() != null));
            }
            finger(host.view(form, "rl_video"));
            assertEquals("VideoChooseActivity", host.follow().getClass().getSimpleName());
        } finally {
            AppHost.request("seed-token-10003", "User.updateFields&fields=" + java.net.URLEncoder.encode("{\"avatar\":\"\"}", "UTF-8"));
        }
    }

    /**
     * Chai's medals page, once her medals have come, wears Chatterbox in her second (empty) slot
     * from the picker, and the server keeps it.
     */
    @Test
    public void aMedalIsWornFromThePicker() throws Exception {
        Activity page = open(meTab(), "avatar");
        View row = host.view(page, "user_home_details_medal_click_v");
        // The finger drags the page up until the medals' row is above the foot bar, once the page's replies are read.
        assertTrue(host.waitFor(host::quiet));
        View scroll = host.view(page, "user_home_details_scroll");
        scroll.scrollBy(0, top(row) - top(scroll));
        finger(row);
        Activity medals = host.follow();
        TextView earned = (TextView) host.view(medals, "medal_user_title");
        assertTrue("the medals do not come", host.waitFor(() -> String.format(medals.getString(R.string.get_medal_title), "2").contentEquals(earned.getText())));
        try {
            finger(((ViewGroup) host.view(medals, "medal_user_online_ll")).getChildAt(1));
            DialogFragment picker = shown((FragmentActivity) medals, "selectDialogFragment");
            RecyclerView list = picker.getDialog().findViewById(R.id.dialog_medal_select_rv);
            assertTrue("the picker lists no medals", host.waitFor(() -> list.getChildCount() == 2 && whole(list.getChildAt(1))));
            finger(list.findContainingItemView(Views.findText(list, "Chatterbox")));
            assertTrue("the medal is not worn", host.waitFor(() -> "Chatterbox".equals(worn(2))));
        } finally {
            AppHost.request("seed-token-10003", "Medal.setMedal&ids=1%7C0%7C0");
        }
    }

    /** Chai, invited into Night Singers, leaves the family from its settings, confirming in the family dialog. */
    @Test
    public void leavingTheFamilyIsConfirmedByATap() throws Exception {
        AppHost.request("seed-token-10002", "Family.Invitation&touid=10003&family_id=1");
        AppHost.request("seed-token-10003", "Family.ReceiveInvite&family_id=1");
        try {
            Activity family = open(meTab(), "ll_rank");
            View[] row = new View[1];
            assertTrue(host.waitFor(() -> (row[0] = rowOf(family.getWindow().getDecorView(), null, family.getString(R.string.kingdom_setting))) != null));
            finger(row[0]);
            Activity settings = host.follow();
            finger(rowOf(settings, null, settings.getString(R.string.quit_kingdom)));
            Dialog confirm = ShadowDialog.getLatestDialog();
            assertEquals(settings.getString(R.string.quit_kingdom) + "?", ((TextView) confirm.findViewById(R.id.tv_remove_like_title)).getText().toString());
            assertWhole(confirm.findViewById(R.id.tv_cancel));
            finger(confirm.findViewById(R.id.tv_sure));
            assertTrue("the settings stay open", host.waitFor(settings::isFinishing));
            assertNull(info("seed-token-10003", "User.getBaseInfo").get("family"));
        } finally {
            AppHost.request("seed-token-10003", "Family.QuitFamily&family_id=1");
        }
    }

    /** The settings' Log out asks in the shared confirm dialog, laid out as wide as a dialog (not as its words). */
    @Test
    public void logOutConfirmIsAsWideAsADialog() {
        Activity settings = meEntry(meTab(), "Settings");
        View[] row = new View[1];
        assertTrue(host.waitFor(() -> (row[0] = AppHost.row(settings, com.nornelio.main.adapter.SettingAdapter.class,
                settings.getString(R.string.setting_exit))) != null));
        finger(row[0]);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        int screen = settings.getWindow().getDecorView().getWidth();
        assertTrue("the dialog is " + confirm.getWindow().getDecorView().getWidth() + " px wide on a " + screen + " px screen",
                confirm.getWindow().getDecorView().getWidth() >= screen * 9 / 10);
        finger(confirm.findViewById(R.id.btn_cancel));
        assertTrue(!confirm.isShowing());
    }

    /** The main screen of a signed-in 10003 Chai on its me tab, once the tab shows her. */
    private Activity meTab() {
        return meTab("10003", "Chai");
    }

    /**
     * The main screen of the signed-in user uid on its me tab, once the tab shows the name and has
     * its own reply (the family entry opens the family page only once the tab has the profile).
     */
    private Activity meTab(String uid, String name) {
        Activity main = host.launchSignedIn(uid);
        Taps.tap(((ViewGroup) host.view(main, "tab_group")).getChildAt(4));
        assertTrue("the me tab shows no user", host.waitFor(() -> AppHost.texts(main, 40).contains(name)));
        // the tab shows the user saved at sign-in, then its own reply lays the entries out again
        assertTrue("the me tab keeps loading", host.waitFor(host::quiet));
        return main;
    }

    /** Taps the view of the id on the screen and opens the screen it starts. */
    private Activity open(Activity from, String id) {
        tap(host.view(from, id));
        return host.follow();
    }

    /** Taps the me tab's grid entry of the name (the server's list) and opens its screen. */
    private Activity meEntry(Activity main, String name) {
        View[] entry = new View[1];
        assertTrue("no entry " + name, host.waitFor(() -> host.quiet() && (entry[0] = AppHost.row(main, MainMeAdapter.class, name)) != null));
        tap(entry[0]);
        return host.follow();
    }

    /** The shown row (of a list whose adapter is of the type, any list for null) that shows the text, once it lies whole on screen. */
    private View rowOf(Activity screen, Class<?> adapter, String text) {
        View[] row = new View[1];
        assertTrue("no row " + text + " on screen", host.waitFor(() -> (row[0] = rowOf(screen.getWindow().getDecorView(), adapter, text)) != null
                && whole(row[0])));
        return row[0];
    }

    private static View rowOf(View v, Class<?> adapter, String text) {
        if (v instanceof RecyclerView && (adapter == null || adapter.isInstance(((RecyclerView) v).getAdapter()))) {
            TextView found = Views.findText(v, text);
            if (found != null && ((RecyclerView) v).findContainingItemView(found) != null) {
                return ((RecyclerView) v).findContainingItemView(found);
            }
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View row = rowOf(((ViewGroup) v).getChildAt(i), adapter, text);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    /** The dialog fragment of the tag, once it shows. */
    private DialogFragment shown(FragmentActivity screen, String tag) {
        DialogFragment[] open = new DialogFragment[1];
        assertTrue(tag + " does not open", host.waitFor(() -> (open[0] = (DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(tag)) != null && open[0].getDialog() != null && open[0].getDialog().isShowing()));
        return open[0];
    }

    /** True when the view is shown whole inside its window, with a real size. */
    private static boolean whole(View v) {
        Rect r = new Rect();
        View root = v.getRootView();
        return v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(r)
                && Math.abs(r.width() - v.getWidth() * v.getScaleX()) <= 1 && Math.abs(r.height() - v.getHeight() * v.getScaleY()) <= 1
                && r.left >= 0 && r.top >= 0 && r.right <= root.getWidth() && r.bottom <= root.getHeight();
    }

    private void assertWhole(View v) {
        assertNotNull(v);
        assertTrue(v + " is not whole on screen", host.waitFor(() -> {
            reveal(v);
            return whole(v);
        }));
    }

    /** Scrolls the scroll view that holds v (if one does) so that v's top is at its top, as a finger would. */
    private static void reveal(View v) {
        int top = 0;
        for (View child = v; child.getParent() instanceof View; child = (View) child.getParent()) {
            View parent = (View) child.getParent();
            if (parent instanceof android.widget.ScrollView || parent instanceof androidx.core.widget.NestedScrollView) {
                parent.scrollTo(0, top + child.getTop());
                return;
            }
            top += child.getTop();
        }
    }

    /** A finger's tap on the middle of the view: its window hands it to whatever lies on top there. */
    private void tap(View v) {
        assertWhole(v);
        Taps.clear();
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        View root = v.getRootView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
        host.idle(300);
    }

    /** A finger's tap (testsupport.Taps) on the view, once it lies whole on screen. */
    private void finger(View v) {
        assertWhole(v);
        Taps.clear();
        Taps.tap(v);
        host.idle(300);
    }

    /** The first info of the server's reply to the call, as the user of the token asks it. */
    private static com.alibaba.fastjson.JSONObject info(String token, String call) {
        try {
            return com.alibaba.fastjson.JSON.parseObject(AppHost.request(token, call)).getJSONObject("data").getJSONArray("info").getJSONObject(0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The name of the medal Chai wears in the slot (1 to 3) as the server keeps it, or null. */
    private static String worn(int slot) {
        for (Object medal : info("seed-token-10003", "Medal.getMedalList").getJSONArray("wear")) {
            if (((com.alibaba.fastjson.JSONObject) medal).getIntValue("fit_out") == slot) {
                return ((com.alibaba.fastjson.JSONObject) medal).getString("name");
            }
        }
        return null;
    }

    /** The view's top in its window. */
    private static int top(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }
}
