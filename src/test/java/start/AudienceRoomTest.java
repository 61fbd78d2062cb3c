/*
 * A viewer's rooms as the app opens them with a saved login (the seed's 10003 Chai): a room row of
 * the home tab opens that room among the list's rooms, and a swipe goes on to the next one; the
 * guard reminder due while a pushed post covers a room shows once the viewer is back in it; a room
 * of the entertainment tab opens it, and a red packet sent there is grabbed from the room's button
 * (one sent while the viewer watches shows the button and the packet); its header shows the
 * anchor's votes and the viewers counted, whose avatars it lists as they come in;
 * the entertainment tab's voice-room function lists the voice rooms on air, whose room takes the
 * viewer's seat request or the anchor's invitation, shows his seat with its mute and lock, and
 * lets the viewer leave the seat, and shows its type's picture across the room, under its controls, and the
 * anchor's announcement (none once emptied). A multi-guest room of 4 or 6 seats from the home tab
 * shows its host and guest on their seats, seats the viewer on the empty seat she taps (hers while
 * another guest leaves) and moves her to another she taps, its chat and its gifts, on the host's
 * screen and on a phone's; in rooms of 4, 6 and 9 seats a finger at the middle of each empty seat,
 * top row included, asks for it, and the top bar still takes its own taps; the anchor's invitation
 * to one of its seats shows its title and pictures, and its OK seats the viewer on that seat (once
 * declined, his ask for another seat waits for the anchor's agreement). A PK in the room shows each
 * side's gifts and top sender as they come. The gifts sent in a room fill its contribution list of the live
 * and the anchor's gift wall. An anchor's room opens from his id too: from a watch-history row (the
 * history's clear empties it on the server too), a live reminder's row and a team notice's room link; the home tab's follow page recommends the
 * server's anchors, one of whom is followed in his room; a tap on the free area of his video room and
 * of his multi-guest room floats a light and leaves him to Follow; the voice-room page that the config adds
 * to the home tab lists the voice rooms while the pager stays on the page shown. Ben's room floats over
 * his page, and a drag moves the floating window without opening the room.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nornelio.common.custom.FloatView;
import com.nornelio.common.custom.GuardView;
import com.nornelio.common.custom.InterceptViewPager;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveActivity;
import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.live.adapter.ContributeDialogListAdapter;
import com.nornelio.live.adapter.LiveGiftAdapter;
import com.nornelio.live.custom.LiveLightView;
import com.nornelio.live.views.SeatVideoView;
import com.nornelio.live.dialog.RemindGuardDialogFragment;
import com.nornelio.main.activity.ActiveDetailActivity;
import com.nornelio.main.activity.NotificationActivity;
import com.nornelio.main.activity.RadioStationLiveListActivity;
import com.nornelio.main.adapter.CenterHotListAdapter;
import com.nornelio.main.adapter.MainAttentionFootLiveAdapter;
import com.nornelio.main.adapter.MainHomeRecommendAllAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

import testsupport.Taps;
import testsupport.TestServers;
import testsupport.Views;

@RunWith(RobolectricTestRunner.class)
public class AudienceRoomTest extends HostedTest {

    /** Each test starts from the server's seed state. */
    @Before
    public void seedState() throws IOException {
        TestServers.start();
    }

    /** The second room of the home list opens as the second room (Ben's); a swipe down goes back to the first (Anna's). */
    @Test
    public void homeRowOpensItsRoomAndASwipeChangesRooms() {
        Activity main = host.launchSignedIn();
        Taps.tap(((ViewGroup) host.view(main, "tab_group")).getChildAt(1));
        Activity room = openRow(main, MainHomeRecommendAllAdapter.class, "Play with me");
        assertTrue("the second row opens no room of Ben", host.waitFor(() -> AppHost.texts(room, 40).contains("Ben")));

        RecyclerView rooms = room.getWindow().getDecorView().findViewById(R.id.recyclerView);
        rooms.scrollBy(0, -rooms.getHeight());
        assertTrue("a swipe shows no other room", host.waitFor(() -> AppHost.texts(room, 40).contains("Anna")));
    }

    /**
     * A room of the entertainment tab's hot list opens; a red packet Ben sent there shows the
     * room's red-packet button, whose packet the viewer opens and robs: the share is credited. The
     * room then closes with the packet's sheet open.
     */
    @Test
    public void entertainmentRoomsRedPacketIsGrabbedFromItsButton() {
        ask("seed-token-10002", "Red.sendRedPack&stream=10001_1700000000&coin=40&nums=2&type=1");
        Activity main = host.launchSignedIn();
        Taps.tap(((ViewGroup) host.view(main, "tab_group")).getChildAt(0));
        LiveAudienceActivity room = (LiveAudienceActivity) openRow(main, CenterHotListAdapter.class, "Evening songs");
        assertTrue("the room shows no anchor", host.waitFor(() -> AppHost.texts(room, 40).contains("Anna")));

        View button = room.findViewById(R.id.btn_red_pack);
        assertTrue("no red-packet button", host.waitFor(() -> button.getVisibility() == View.VISIBLE));
        Taps.tap(button);
        DialogFragment[] open = new DialogFragment[1];
        assertTrue("the button opens no red packet", host.waitFor(() -> (open[0] = (DialogFragment) room
                .getSupportFragmentManager().findFragmentByTag("LiveRedPackListDialogFragment")) != null
                && open[0].getDialog() != null && open[0].getDialog().isShowing()));
        Taps.clear();
        Taps.tap(open[0].getDialog().findViewById(R.id.red_open));
        // 5,000 coins, 20 of the watch mission paid at the entry and the share of 20
        assertTrue("the packet's share is not credited", host.waitFor(() ->
                ask("seed-token-10003", "User.getBalance").contains("\"coin\":5040")));
        // the room closes (the host's close after the test) with the packet's sheet still open
        assertTrue(open[0].getDialog().isShowing());
    }

    /**
     * A red packet Ben sends while the viewer watches shows the room's red-packet button and opens
     * the packet's sheet with Ben's packet (robbed from there as above).
     */
    @Test
    public void aRedPacketSentDuringTheRoomShowsItsButtonAndIsGrabbed() {
        LiveAudienceActivity room = annasRoom();
        View button = room.findViewById(R.id.btn_red_pack);
        assertTrue(button.getVisibility() != View.VISIBLE);
        ask("seed-token-10002", "Red.sendRedPack&stream=10001_1700000000&coin=40&nums=2&type=1");
        DialogFragment[] open = new DialogFragment[1];
        assertTrue("the packet shows no button or sheet", host.waitFor(() -> button.getVisibility() == View.VISIBLE
                && (open[0] = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("LiveRedPackListDialogFragment")) != null
                && open[0].getDialog() != null && open[0].getDialog().isShowing()));
        View sheet = open[0].getDialog().getWindow().getDecorView();
        assertTrue("the sheet shows no packet of Ben", host.waitFor(() -> "Ben".contentEquals(((TextView) sheet.findViewById(R.id.red_name)).getText())
                && "40".contentEquals(((TextView) sheet.findViewById(R.id.red_coin)).getText())));
    }

    /**
     * A post pushed while the viewer watches Anna's room opens over it; the guard reminder, due
     * three minutes after the entry, waits there (four minutes) and shows once the viewer is back.
     */
    @Test
    public void guardReminderDueUnderAPushedPostShowsBackInTheRoom() {
        LiveAudienceActivity room = annasRoom();
        host.push(Map.of("type", "3", "id", "1", "uid", "10001", "Title", "Anna's post", "Notification", "Open it"));
        assertEquals(NotificationActivity.class, host.tapNotification("Anna's post").getClass());
        assertEquals(ActiveDetailActivity.class, host.follow().getClass());
        host.idle(240_000);
        assertEquals(room, host.back());
        RemindGuardDialogFragment[] reminder = new RemindGuardDialogFragment[1];
        assertTrue("no guard reminder", host.waitFor(() -> (reminder[0] = (RemindGuardDialogFragment) room
                .getSupportFragmentManager().findFragmentByTag("RemindGuardDialogFragment")) != null && reminder[0].isShow()));
    }

    /**
     * The room's header shows Anna's votes and the viewers the server counted; when Ben comes in,
     * the room hears its viewers: the avatars row lists both and the count follows.
     */
    @Test
    public void roomsHeaderShowsTheVotesAndTheViewersCounted() {
        LiveAudienceActivity room = annasRoom();
        TextView votes = room.findViewById(R.id.votes);
        TextView count = room.findViewById(R.id.room_tv_number);
        assertTrue("the header shows " + votes.getText() + " votes, " + count.getText() + " viewers", host.waitFor(() ->
                "5000".contentEquals(votes.getText()) && "1".contentEquals(count.getText()) && votes.getWidth() > 0));
        ask("seed-token-10002", "Live.enterRoom&liveuid=10001&stream=10001_1700000000");
        RecyclerView avatars = room.findViewById(R.id.user_recyclerView);
        assertTrue("the avatars do not list the viewers", host.waitFor(() -> avatars.getAdapter().getItemCount() == 2
                && avatars.getChildCount() > 0 && "2".contentEquals(count.getText())));
    }

    /**
     * Anna takes Ben's PK while the viewer watches her room; the viewer, who guards both (Anna at
     * the first level, Ben at the second), gives each a gift: the room shows Anna's total at the
     * left and Ben's at the right, each above its top sender's guard badge.
     */
    @Test
    public void aPksTotalsAndTopSendersFollowTheGifts() {
        LiveAudienceActivity room = annasRoom();
        ask("seed-token-10002", "Livepk.ApplyPK&touid=10001&timetype=1");
        ask("seed-token-10001", "Livepk.ReplyPK&touid=10002&action=accept");
        assertTrue("the room shows no PK", host.waitFor(() -> room.findViewById(R.id.tv_left_coin) != null));
        ask("seed-token-10003", "Guard.BuyGuard&liveuid=10001&guardid=1");
        ask("seed-token-10003", "Guard.BuyGuard&liveuid=10002&guardid=2");
        ask("seed-token-10003", "Live.sendGift&liveuid=10001&stream=10001_1700000000&giftid=3&giftcount=1");
        ask("seed-token-10003", "Live.sendGift&liveuid=10002&stream=10002_1700000100&giftid=2&giftcount=1");
        assertTrue("the PK shows no gifts", host.waitFor(() -> "100".contentEquals(((TextView) room.findViewById(R.id.tv_left_coin)).getText())
                && "10".contentEquals(((TextView) room.findViewById(R.id.tv_right_coin)).getText())
                && guard(room, R.id.blue_circle_1) == 1 && guard(room, R.id.red_circle_1) == 2));
    }

    /**
     * The viewer enters Anna's room during her PK with Ben, having given each a gift as their
     * guard (as above): the room shows both totals, the time left and each side's top sender.
     */
    @Test
    public void aViewerEnteringDuringAPkSeesItsTotalsTimeAndTopSenders() {
        ask("seed-token-10002", "Livepk.ApplyPK&touid=10001&timetype=1");
        ask("seed-token-10001", "Livepk.ReplyPK&touid=10002&action=accept");
        ask("seed-token-10003", "Guard.BuyGuard&liveuid=10001&guardid=1");
        ask("seed-token-10003", "Guard.BuyGuard&liveuid=10002&guardid=2");
        ask("seed-token-10003", "Live.sendGift&liveuid=10001&stream=10001_1700000000&giftid=3&giftcount=1");
        ask("seed-token-10003", "Live.sendGift&liveuid=10002&stream=10002_1700000100&giftid=2&giftcount=1");
        LiveAudienceActivity room = annasRoom();
        View[] pk = new View[1];
        assertTrue("the room shows no PK", host.waitFor(() -> (pk[0] = room.findViewById(R.id.pk_middle)) != null
                && "100 10".equals(text(pk[0], R.id.tv_left_coin) + " " + text(pk[0], R.id.tv_right_coin))
                && text(pk[0], R.id.time).matches("0[1-4]:\\d\\d")
                && guard(room, R.id.blue_circle_1) == 1 && guard(room, R.id.red_circle_1) == 2));
    }

    /** The text of the view id in the PK view of the view v. */
    private static String text(View v, int id) {
        return ((TextView) ((View) v.getParent()).findViewById(id)).getText().toString();
    }

    /** The guard level the PK sender's circle shows. */
    private static int guard(Activity room, int circle) {
        return ((GuardView) Views.findType(room.findViewById(circle), GuardView.class)).getLevel();
    }

    /**
     * Anna's voice room shows its type's picture across the room, under the room's controls, and the
     * announcement she made: its button opens it; emptied, the button goes.
     */
    @Test
    public void voiceRoomShowsItsAnnouncement() {
        LiveAudienceActivity room = enterVoiceRoom();
        ImageView picture = room.findViewById(R.id.iv_bg);
        View pages = room.findViewById(R.id.viewPager);
        Rect pictureAt = new Rect();
        Rect roomAt = new Rect();
        assertTrue("the type picture does not cover the room", host.waitFor(() -> picture.getDrawable() != null
                && picture.getGlobalVisibleRect(pictureAt) && pages.getGlobalVisibleRect(roomAt) && pictureAt.equals(roomAt)));
        ViewGroup layers = (ViewGroup) pages.getParent();
        assertTrue("the player lies over the room's controls",
                layers.indexOfChild((View) room.findViewById(R.id.play_container).getParent()) < layers.indexOfChild(pages));
        View button = room.findViewById(R.id.live_announcement);
        assertTrue("no announcement", host.waitFor(button::isShown));
        Taps.clear();
        Taps.tap(button);
        PopupWindow shown = shadowOf(room.getApplication()).getLatestPopupWindow();
        assertNotNull(Views.findText(shown.getContentView(), "Tea at nine"));
        // emptied, it leaves nothing to show
        ask("seed-token-10001", "Live.SetAnnouncement&liveuid=10001&content=");
        assertTrue("the empty announcement shows", host.waitFor(() -> !button.isShown()));
    }

    /** Anna's room, opened from the entertainment tab's hot list, once it shows her. */
    private LiveAudienceActivity annasRoom() {
        Activity main = host.launchSignedIn();
        Taps.tap(((ViewGroup) host.view(main, "tab_group")).getChildAt(0));
        LiveAudienceActivity room = (LiveAudienceActivity) openRow(main, CenterHotListAdapter.class, "Evening songs");
        assertTrue("the room shows no anchor", host.waitFor(() -> AppHost.texts(room, 40).contains("Anna")));
        return room;
    }

    /**
     * Anna's voice live (started by her app) is listed by the entertainment tab's voice-room
     * function; its room (the radio room) puts the viewer's seat request on the anchor's wait
     * list; once Anna seats the viewer, the room shows his seat, his mic switch mutes him there,
     * Anna's lock shows on it, and the room's leave button frees the seat again.
     */
    @Test
    public void voiceRoomListOpensAVoiceRoomWhoseSeatIsTakenAndLeft() {
        LiveAudienceActivity room = enterVoiceRoom();
        Taps.clear();
        Taps.tap(room.findViewById(R.id.live_room_guest_add));
        confirm();
        confirm();
        assertTrue("the seat request is not on the wait list", host.waitFor(() ->
                ask("seed-token-10001", String.format(SEATS, "waitList")).contains("\"uid\":\"10003\"")));
        ask("seed-token-10001", "/yayatalk/radioRoom/agreeMic?liveNumber=10001&goodnum=10003");
        View mic = room.findViewById(R.id.live_room_mic_switch);
        assertTrue("the room shows no seat of the viewer", host.waitFor(() -> mic.getVisibility() == View.VISIBLE
                && room.findViewById(R.id.live_room_guest_add).getVisibility() == View.GONE));

        Taps.clear();
        Taps.tap(mic);
        assertTrue("the seat shows no mute", host.waitFor(() -> image(mic) == R.mipmap.icon_voice_off));
        assertTrue(ask("seed-token-10001", String.format(SEATS, "guestList")).contains("\"userVoice\":false"));
        ask("seed-token-10001", "/yayatalk/radioRoom/forbidMic?liveNumber=10001&goodnum=10003");
        assertTrue("the seat shows no lock", host.waitFor(() -> image(mic) == R.mipmap.icon_voice_ban));

        Taps.clear();
        Taps.tap(room.findViewById(R.id.live_room_voice_stop));
        confirm();
        assertTrue("the viewer keeps the seat", host.waitFor(() ->
                !ask("seed-token-10001", String.format(SEATS, "guestList")).contains("\"uid\":\"10003\"")));
        assertTrue("the room still shows the seat", host.waitFor(() -> mic.getVisibility() == View.GONE));
    }

    /** Anna's invitation reaches the viewer in her voice room, and his yes seats him. */
    @Test
    public void anInvitationToAVoiceSeatIsAnsweredFromTheRoom() {
        LiveAudienceActivity room = enterVoiceRoom();
        ask("seed-token-10001", "/yayatalk/multiVideo/inviteMic?site=0&touid=10003");
        Taps.tap(invitation("Voice seat").findViewById(R.id.btn_confirm));
        assertTrue("the invited viewer is not seated", host.waitFor(() ->
                ask("seed-token-10001", String.format(SEATS, "guestList")).contains("\"uid\":\"10003\"")));
        assertTrue(host.waitFor(() -> room.findViewById(R.id.live_room_mic_switch).getVisibility() == View.VISIBLE));
    }

    /**
     * Anna invites the viewer to seat 4 of her multi-guest room of 6 seats, as her app does from
     * that empty seat: his invitation shows its title with her picture and his; declined, it leaves
     * his later ask for seat 2 on her wait list, unseated until she agrees, then on seat 2 (on his
     * grid and on the server); once she takes him off, a new invitation's OK seats him on seat 4.
     */
    @Test
    public void anInvitationToAMultiGuestSeatShowsItsTitleAndSeatsTheViewer() {
        ask("seed-token-10001", "Live.createRoom&title=Guests&type=4&people=6");
        Activity main = host.launchSignedIn();
        Taps.tap(((ViewGroup) host.view(main, "tab_group")).getChildAt(1));
        LiveAudienceActivity room = (LiveAudienceActivity) openRow(main, MainHomeRecommendAllAdapter.class, "Guests");
        assertTrue("the room's details are not read", host.waitFor(() -> roomId(room) != null && host.quiet()));
        shadowOf(room.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ask("seed-token-10001", "/yayatalk/multiVideo/inviteMic?site=4&touid=10003");
        Dialog declined = invitation("The anchor invites you to a seat");
        Taps.tap(declined.findViewById(R.id.btn_cancel));
        assertTrue("the declined invitation stays", host.waitFor(() -> !declined.isShowing()));
        SeatVideoView second = room.findViewById(R.id.seat_2);
        Taps.clear();
        Taps.tap(second.findViewById(R.id.container_seat));
        Taps.tap(askDialog(room, "seat 2 is not asked for").findViewById(R.id.btn_confirm));
        assertTrue("the ask for seat 2 does not wait on Anna's list", host.waitFor(() ->
                ask("seed-token-10001", String.format(SEATS, "waitList")).contains("\"uid\":\"10003\"")));
        assertFalse("the viewer is seated before Anna agrees", ask("seed-token-10001", String.format(SEATS, "guestList")).contains("\"uid\":\"10003\""));
        // Anna seats him from her wait tab
        ask("seed-token-10001", "/yayatalk/radioRoom/applyMic?liveNumber=10001&goodnum=10003");
        assertTrue("the viewer does not sit on seat 2", host.waitFor(() -> "10001_10003".equals(second.getStreamId())));
        // the room's seats on the server: the host's, seat 1 empty, then his
        assertTrue("the server does not seat the viewer on seat 2", ask("seed-token-10003", "Live.EnterRoomAfter&liveuid=10001")
                .matches("(?s).*\"list\":\\[\\{[^}]*},null,\\{\"uid\":\"10003\".*"));
        ask("seed-token-10001", "/yayatalk/multiVideo/hangUpMic?liveNumber=10001&touid=10003");
        assertTrue("Anna does not take the viewer off", host.waitFor(() -> second.getStreamId().isEmpty()));
        ask("seed-token-10001", "/yayatalk/multiVideo/inviteMic?site=4&touid=10003");
        Taps.tap(invitation("The anchor invites you to a seat").findViewById(R.id.btn_confirm));
        assertTrue("the invited viewer is not seated", host.waitFor(() ->
                ask("seed-token-10001", String.format(SEATS, "guestList")).contains("\"uid\":\"10003\"")));
        assertTrue("the invited viewer does not sit on the seat offered", host.waitFor(() ->
                "10001_10003".equals(((SeatVideoView) room.findViewById(R.id.seat_4)).getStreamId())));
    }

    /** The invitation's own dialog (the room may show others meanwhile), once it shows the title and both pictures. */
    private Dialog invitation(String title) {
        Dialog[] shown = new Dialog[1];
        assertTrue("no invitation " + title, host.waitFor(() -> (shown[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && Views.findText(d.getWindow().getDecorView(), title) != null)
                .findFirst().orElse(null)) != null
                && picture(shown[0].findViewById(R.id.apply_anchor)) && picture(shown[0].findViewById(R.id.receive_audience))));
        return shown[0];
    }

    /** The room's "Ask the host to join the mic?" dialog, once it shows; else fails with the message. */
    private Dialog askDialog(Activity room, String message) {
        Dialog[] asked = new Dialog[1];
        assertTrue(message, host.waitFor(() -> (asked[0] = ShadowDialog.getLatestDialog()) != null
                && asked[0].isShowing() && Views.findText(asked[0].getWindow().getDecorView(), room.getString(R.string.apply_mic_title)) != null));
        return asked[0];
    }

    /** Whether the image view shows a picture with a real size. */
    private static boolean picture(ImageView view) {
        return view.isShown() && view.getWidth() > 0 && view.getDrawable() != null;
    }

    /**
     * Anna's multi-guest rooms of 4 and of 6 seats, as her app creates them, Ben seated from her wait
     * list: the home tab's row opens the room, whose seats lie across the room, her stream on the
     * host's seat and his on the first guest seat; the viewer taps the last seat, empty, asks for it
     * and sits there once Anna agrees, and keeps it when Ben leaves his (empty then); her change to
     * the third seat, empty, moves her there and empties her last one; a line typed in
     * its chat shows in the room (back from the room chat), and a rose sent from its gift sheet is paid.
     */
    @Test
    public void multiGuestRoomsOfEachSizeShowTheirSeatsChatAndTakeAGift() throws IOException {
        for (int seats : new int[]{4, 6}) {
            String stream = ask("seed-token-10001", "Live.createRoom&title=Guests&type=4&people=" + seats)
                    .replaceAll(".*\"stream\":\"([^\"]+)\".*", "$1");
            ask("seed-token-10002", "/yayatalk/multiVideo/applyMic?site=1&goodnum=10001");
            ask("seed-token-10001", "/yayatalk/multiVideo/agreeMic?userInfoId=10001&applyUserInfoId=10002&seatNo=1&agree=true");
            Activity main = host.launchSignedIn();
            Taps.tap(((ViewGroup) host.view(main, "tab_group")).getChildAt(1));
            LiveAudienceActivity room = (LiveAudienceActivity) openRow(main, MainHomeRecommendAllAdapter.class, "Guests");
            View window = room.getWindow().getDecorView();
            int lastSeat = seats == 4 ? R.id.seat_3 : R.id.seat_5;
            Rect last = new Rect();
            assertTrue("the room shows no seats of Anna and Ben", host.waitFor(() -> room.findViewById(lastSeat) != null
                    && room.findViewById(lastSeat).getGlobalVisibleRect(last) && last.width() >= window.getWidth() / 3 - 1
                    && stream.equals(((SeatVideoView) room.findViewById(R.id.seat_0)).getStreamId())
                    && "10001_10002".equals(((SeatVideoView) room.findViewById(R.id.seat_1)).getStreamId())));

            SeatVideoView mine = room.findViewById(lastSeat);
            shadowOf(room.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
            Taps.clear();
            Taps.tap(mine.findViewById(R.id.container_seat));
            confirm();
            assertTrue("the seat tapped is not asked for", host.waitFor(() ->
                    ask("seed-token-10001", String.format(SEATS, "waitList")).contains("\"uid\":\"10003\"")));
            // Anna seats her from her wait tab
            ask("seed-token-10001", "/yayatalk/radioRoom/applyMic?liveNumber=10001&goodnum=10003");
            assertTrue("the viewer does not sit on the seat she tapped", host.waitFor(() -> "10001_10003".equals(mine.getStreamId())));
            ask("seed-token-10002", "/yayatalk/multiVideo/offMic?liveNumber=10001");
            assertTrue("Ben's leaving moves the viewer", host.waitFor(() ->
                    ((SeatVideoView) room.findViewById(R.id.seat_1)).getStreamId().isEmpty() && "10001_10003".equals(mine.getStreamId())));
            SeatVideoView third = room.findViewById(R.id.seat_2);
            Taps.clear();
            Taps.tap(third.findViewById(R.id.container_seat));
            confirm();
            assertTrue("the viewer's change of seat does not move her", host.waitFor(() ->
                    "10001_10003".equals(third.getStreamId()) && mine.getStreamId().isEmpty()));

            View input = sheet(room, R.id.btn_chat, "LiveInputDialogFragment").getDialog().getWindow().getDecorView();
            ((TextView) input.findViewById(R.id.input)).setText("hello seats");
            Taps.tap(input.findViewById(R.id.btn_send));
            assertTrue("the line does not show in the room", host.waitFor(() -> AppHost.texts(room, 80).stream().anyMatch(t -> t.contains("hello seats"))));

            Taps.clear();
            Taps.tap(room.findViewById(R.id.btn_gift));
            assertTrue("the gift sheet shows no rose", host.waitFor(() -> AppHost.row(window, LiveGiftAdapter.class, "Rose") != null));
            assertTrue(host.waitFor(host::quiet));
            Taps.tap(AppHost.row(window, LiveGiftAdapter.class, "Rose").findViewById(R.id.radioButton));
            assertTrue(host.waitFor(host::quiet));
            Taps.tap(window.findViewById(R.id.btn_send));
            // 5,000 coins and 20 of the watch mission, paid at the entry, less the rose
            assertTrue("the rose is not paid", host.waitFor(() -> ask("seed-token-10003", "User.getBalance").contains("\"coin\":5019")));
            // the sheet takes the send's reply before the app closes
            assertTrue("the sheet shows no balance left", host.waitFor(() -> "5019".contentEquals(((TextView) window.findViewById(R.id.coin)).getText())));
            host.close();
            TestServers.start();
            host = new AppHost();
        }
    }

    /** The same on a phone's screen of 360x780 dp, where the chat lies below the seats. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void multiGuestRoomsOfEachSizeShowTheirSeatsChatAndTakeAGiftOnAPhonesScreen() throws IOException {
        multiGuestRoomsOfEachSizeShowTheirSeatsChatAndTakeAGift();
    }

    /**
     * Anna's multi-guest rooms of 4, 6 and 9 seats, on this host's screen and on a 360x780 dp one:
     * a finger at the middle of each empty seat, top row included, asks for that seat (the viewer
     * sits on the first one tapped once Anna agrees), and the top bar's avatar, viewers icon and
     * viewers list still open Anna's card, the viewers sheet and the viewer's card.
     */
    @Test
    public void aFingerAtEachEmptySeatsMiddleAsksForIt() throws IOException {
        for (int seats : new int[]{4, 6, 9}) {
            ask("seed-token-10001", "Live.createRoom&title=Guests&type=4&people=" + seats);
            Activity main = host.launchSignedIn();
            Taps.tap(((ViewGroup) host.view(main, "tab_group")).getChildAt(1));
            LiveAudienceActivity room = (LiveAudienceActivity) openRow(main, MainHomeRecommendAllAdapter.class, "Guests");
            int[] ids = {R.id.seat_1, R.id.seat_2, R.id.seat_3, R.id.seat_4, R.id.seat_5, R.id.seat_6, R.id.seat_7, R.id.seat_8};
            assertTrue("the room shows no seats", host.waitFor(() -> room.findViewById(ids[seats - 2]) != null && host.quiet()));
            shadowOf(room.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
            for (int i = seats - 2; i >= 0; i--) {
                Taps.clear();
                Taps.tap(room.findViewById(ids[i]).findViewById(R.id.container_seat));
                Dialog asked = askDialog(room, "seat " + (i + 1) + " of " + seats + " is not asked for");
                if (i > 0) {
                    Taps.tap(asked.findViewById(R.id.btn_cancel));
                }
            }
            confirm();
            assertTrue("seat 1 is not asked for", host.waitFor(() ->
                    ask("seed-token-10001", String.format(SEATS, "waitList")).contains("\"uid\":\"10003\"")));
            // the seats' news comes by the room's chat
            assertTrue("the room's chat does not join", host.waitFor(room::isImConnected));
            ask("seed-token-10001", "/yayatalk/radioRoom/applyMic?liveNumber=10001&goodnum=10003");
            assertTrue("the viewer does not sit on seat 1", host.waitFor(() ->
                    "10001_10003".equals(((SeatVideoView) room.findViewById(R.id.seat_1)).getStreamId())));
            sheet(room, R.id.avatar, "LiveUserDialogFragment").dismiss();
            sheet(room, R.id.iv_audience, "liveUserIconFragment").dismiss();
            ViewGroup viewers = room.findViewById(R.id.user_recyclerView);
            assertTrue("the viewers list shows no one", host.waitFor(() -> viewers.getChildCount() > 0));
            Taps.clear();
            Taps.tap(viewers.getChildAt(0));
            assertTrue("the viewers list opens no card", host.waitFor(() -> room.getSupportFragmentManager()
                    .findFragmentByTag("LiveUserDialogFragment") instanceof DialogFragment card && card.getDialog() != null && card.getDialog().isShowing()));
            host.close();
            TestServers.start();
            host = new AppHost();
        }
    }

    /** The same on a phone's screen of 360x780 dp. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aFingerAtEachEmptySeatsMiddleAsksForItOnAPhonesScreen() throws IOException {
        aFingerAtEachEmptySeatsMiddleAsksForIt();
    }

    /** The watch history, opened from the me tab once Chai has entered Ben's room. */
    private Activity watchHistory() {
        ask("seed-token-10003", "Live.enterRoom&liveuid=10002&stream=10002_1700000100");
        Activity main = host.launchSignedIn();
        Taps.tap(((ViewGroup) host.view(main, "tab_group")).getChildAt(3));
        Taps.clear();
        Taps.tap(host.view(main, "btn_history"));
        return host.follow();
    }

    /** A row of the watch history (Ben's room, entered before) opens Ben's room. */
    @Test
    public void watchHistorysRowOpensTheAnchorsRoom() {
        tapIntoRoom(watchHistory(), "Ben");
    }

    /** The watch history's clear, confirmed, empties the list and the server's record. */
    @Test
    public void watchHistorysClearEmptiesItOnTheServer() {
        FragmentActivity history = (FragmentActivity) watchHistory();
        assertTrue("the history lists no Ben", host.waitFor(() -> AppHost.texts(history, 40).contains("Ben")));
        Taps.tap(host.view(history, "tv_clear"));
        Dialog[] confirm = new Dialog[1];
        assertTrue(host.waitFor(() -> history.getSupportFragmentManager().findFragmentByTag("HistoryDeleteDialogFragment")
                instanceof DialogFragment dialog && (confirm[0] = dialog.getDialog()) != null && confirm[0].isShowing()));
        Taps.tap(confirm[0].findViewById(R.id.btn_confirm));
        assertTrue(host.waitFor(() -> host.quiet() && !AppHost.texts(history, 40).contains("Ben")));
        assertFalse("the server kept the record", ask("seed-token-10003", "User.GetWatchRecord&p=1").contains("Ben"));
    }

    /** The follow page's live reminders list the anchors followed; Anna's row opens her room. */
    @Test
    public void liveRemindersRowOpensTheAnchorsRoom() {
        Activity main = host.launchSignedIn();
        Taps.tap(((ViewGroup) host.view(main, "tab_group")).getChildAt(4));
        assertTrue(host.waitFor(() -> AppHost.texts(main, 40).contains("Chai")));
        Taps.clear();
        Taps.tap(host.view(main, "ll_follow"));
        Activity contacts = host.follow();
        Taps.clear();
        Taps.tap(host.view(contacts, "tv_live_remind"));
        tapIntoRoom(host.follow(), "Anna");
    }

    /** Ben, followed, tells his fans he is live; the team notice's link in the messages opens his room. */
    @Test
    public void teamNoticesRoomLinkOpensTheAnchorsRoom() {
        ask("seed-token-10003", "User.setAttent&touid=10002");
        ask("seed-token-10002", "Live.PushLiveNotice&title=Songs");
        Activity main = host.launchSignedIn();
        Taps.tap(((ViewGroup) host.view(main, "tab_group")).getChildAt(2));
        TextView[] team = new TextView[1];
        assertTrue("no team conversation", host.waitFor(() -> (team[0] = Views.findText(main.getWindow().getDecorView(),
                main.getString(R.string.system))) != null && team[0].isShown()));
        Taps.clear();
        Taps.tap(team[0]);
        Activity chat = host.follow();
        TextView[] notice = new TextView[1];
        assertTrue("no notice", host.waitFor(() -> (notice[0] = Views.findText(chat.getWindow().getDecorView(),
                "Ben is live: Songs. Watch now")) != null && notice[0].isShown() && notice[0].getLayout() != null));
        // A finger's tap on the notice's last words, its link: near the end of its last line.
        Layout text = notice[0].getLayout();
        int line = text.getLineCount() - 1;
        int[] at = new int[2];
        notice[0].getLocationInWindow(at);
        float x = at[0] + notice[0].getTotalPaddingLeft() + text.getLineLeft(line) + text.getLineWidth(line) * 0.9f;
        float y = at[1] + notice[0].getTotalPaddingTop() + (text.getLineTop(line) + text.getLineBottom(line)) / 2f;
        long now = SystemClock.uptimeMillis();
        notice[0].getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        notice[0].getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Activity room = host.follow();
        assertEquals(LiveAudienceActivity.class, room.getClass());
        assertTrue("the link opens no room of Ben", host.waitFor(() -> AppHost.texts(room, 40).contains("Ben")));
    }

    /** The home tab's follow page recommends the server's anchors; Ben's card opens his room, where he is followed. */
    @Test
    public void followPagesRecommendedAnchorIsFollowedInHisRoom() {
        Activity main = host.launchSignedIn();
        Taps.tap(((ViewGroup) host.view(main, "tab_group")).getChildAt(1));
        TextView[] follow = new TextView[1];
        assertTrue(host.waitFor(() -> (follow[0] = Views.findText(host.view(main, "indicator"), main.getString(R.string.follow))) != null));
        Taps.clear();
        Taps.tap(follow[0]);
        settle(homePager(main.getWindow().getDecorView()));
        View[] ben = new View[1];
        assertTrue("no recommended anchors", host.waitFor(() -> card(main.getWindow().getDecorView(), "Anna") != null
                && (ben[0] = card(main.getWindow().getDecorView(), "Ben")) != null));
        Taps.clear();
        Taps.tap(ben[0]);
        Activity room = host.follow();
        assertEquals(LiveAudienceActivity.class, room.getClass());
        View followButton = room.findViewById(R.id.btn_follow);
        assertTrue("the room shows no follow of Ben", host.waitFor(() -> AppHost.texts(room, 40).contains("Ben") && followButton.isShown()));
        Taps.clear();
        Taps.tap(followButton);
        assertTrue("Ben is not followed", host.waitFor(() -> ask("seed-token-10003", "User.GetFollowList&touid=10003").contains("\"touid\":\"10002\"")));
    }

    /**
     * In Ben's video room and in his multi-guest room, where the viewer doesn't follow him, a tap on
     * the room's free area floats a light up and leaves Follow shown and Ben unfollowed; Follow then follows him.
     */
    @Test
    public void aTapOnTheFreeAreaFloatsALightAndLeavesFollowToFollow() throws IOException {
        for (String title : new String[]{"Play with me", "Guests"}) {
            if (title.equals("Guests")) {
                ask("seed-token-10002", "Live.createRoom&title=Guests&type=4&people=4");
            }
            Activity main = host.launchSignedIn();
            Taps.tap(((ViewGroup) host.view(main, "tab_group")).getChildAt(1));
            Activity room = openRow(main, MainHomeRecommendAllAdapter.class, title);
            View follow = room.findViewById(R.id.btn_follow);
            // the tap hands the room's id on, which the room keeps from its enterRoom reply
            assertTrue("the room shows no follow of Ben", host.waitFor(() -> AppHost.texts(room, 40).contains("Ben") && follow.isShown()
                    && roomId((LiveAudienceActivity) room) != null));
            tapFreeArea(((View) follow.getParent()).findViewById(R.id.root), room.findViewById(R.id.chat_recyclerView));
            assertTrue("the tap floats no light in " + title, host.waitFor(() -> Views.findType(room.getWindow().getDecorView(), LiveLightView.class) != null));
            assertTrue("the tap hides Follow", follow.isShown());
            assertTrue("the tap follows Ben", !ask("seed-token-10003", "User.GetFollowList&touid=10003").contains("\"touid\":\"10002\""));
            Taps.clear();
            Taps.tap(follow);
            assertTrue("Ben is not followed", host.waitFor(() -> ask("seed-token-10003", "User.GetFollowList&touid=10003").contains("\"touid\":\"10002\"")));
            host.close();
            TestServers.start();
            host = new AppHost();
        }
    }

    /**
     * Ben's room, for a viewer who lets the app draw over other apps, floats as his card opens his
     * page; a finger's drag on the floating window moves it along and opens no room.
     */
    @Test
    public void theFloatingRoomFollowsADragAndOpensNothing() {
        ShadowSettings.setCanDrawOverlays(true);
        LiveAudienceActivity room = (LiveAudienceActivity) bensRoom("10003");
        View home = sheet(room, R.id.avatar, "LiveUserDialogFragment").getDialog().findViewById(R.id.btn_home_page);
        assertTrue("the card has no profile", host.waitFor(() -> home.isShown() && home.hasOnClickListeners()));
        Taps.clear();
        Taps.tap(home);
        View[] window = new View[1];
        assertTrue("the room does not float", host.waitFor(() -> (window[0] = WindowManagerGlobal.getInstance().getWindowViews()
                .stream().filter(v -> v instanceof FloatView).findFirst().orElse(null)) != null));
        WindowManager.LayoutParams at = (WindowManager.LayoutParams) window[0].getLayoutParams();
        int x = at.x;
        int y = at.y;
        float cx = window[0].getWidth() / 2f;
        float cy = window[0].getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        window[0].dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, cx, cy, 0));
        for (int i = 1; i <= 5; i++) {
            window[0].dispatchTouchEvent(MotionEvent.obtain(now, now + 16 * i, MotionEvent.ACTION_MOVE, cx - 20 * i, cy + 10 * i, 0));
        }
        window[0].dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, cx - 100, cy + 50, 0));
        host.idle(300);
        at = (WindowManager.LayoutParams) window[0].getLayoutParams();
        assertEquals("the window does not follow the drag", x - 100, at.x);
        assertEquals("the window does not follow the drag", y + 50, at.y);
        for (Intent next; (next = shadowOf(room.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals("the drag opens the room", new ComponentName(room, LiveAudienceActivity.class), next.getComponent());
        }
    }

    /**
     * A finger's tap on the room's free area (its overlay root): at the root's middle, or where the
     * chat list lies there (a multi-guest room's root starts at the chat), right of the chat list.
     */
    private static void tapFreeArea(View root, View chat) {
        Rect free = new Rect();
        Rect list = new Rect();
        root.getGlobalVisibleRect(free);
        chat.getGlobalVisibleRect(list);
        if (list.contains(free.centerX(), free.centerY())) {
            free.set(list.right, list.top, free.right, list.bottom);
        }
        long now = SystemClock.uptimeMillis();
        root.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, free.centerX(), free.centerY(), 0));
        root.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, free.centerX(), free.centerY(), 0));
    }

    /**
     * Anna's voice live is on air. The home tab, turned to its follow page, gets the voice-room
     * page that the server's config adds and stays on the follow page; the new page lists the
     * voice room.
     */
    @Test
    public void homeTabsVoiceRoomPageListsTheVoiceRoomsAndThePagerStays() {
        ask("seed-token-10001", "Live.createRoom&title=Night%20talk&type=0&livetype=2");
        Activity main = host.launchSignedIn();
        Taps.tap(((ViewGroup) host.view(main, "tab_group")).getChildAt(1));
        ViewGroup titles = (ViewGroup) host.view(main, "indicator");
        TextView[] title = new TextView[1];
        assertTrue(host.waitFor(() -> (title[0] = Views.findText(titles, main.getString(R.string.follow))) != null));
        Taps.clear();
        Taps.tap(title[0]);
        ViewPager pages = homePager(main.getWindow().getDecorView());
        assertEquals(3, pages.getCurrentItem());
        assertTrue("no voice-room page", host.waitFor(() -> (title[0] = Views.findText(titles, main.getString(R.string.voice_room))) != null));
        assertEquals(3, pages.getCurrentItem());
        Taps.clear();
        Taps.tap(title[0]);
        settle(pages);
        assertTrue("the voice-room page lists no voice room", host.waitFor(() ->
                AppHost.row(main, MainAttentionFootLiveAdapter.class, "Night talk") != null));
    }

    /** The card of a recommendations' grid under v that shows the text, shown or further down its page. */
    private static View card(View v, String text) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof MainAttentionFootLiveAdapter) {
            TextView found = Views.findText(v, text);
            return found == null ? null : ((RecyclerView) v).findContainingItemView(found);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View card = card(((ViewGroup) v).getChildAt(i), text);
            if (card != null) {
                return card;
            }
        }
        return null;
    }

    /** Draws the frames that slide the pager's page in, as the system does (the host draws none). */
    private void settle(ViewPager pages) {
        assertTrue("the page does not slide in", host.waitFor(() -> {
            pages.computeScroll();
            return pages.getScrollX() == pages.getCurrentItem() * (pages.getWidth() + pages.getPageMargin());
        }));
    }

    /** The home tab's pager of categories under v. */
    private static ViewPager homePager(View v) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ViewPager found = homePager(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return v instanceof InterceptViewPager ? (ViewPager) v : null;
    }

    /** Taps the row of the screen that shows the anchor's name and checks the room it opens is the anchor's. */
    private void tapIntoRoom(Activity screen, String anchor) {
        TextView[] row = new TextView[1];
        assertTrue("no row " + anchor + " (shows " + AppHost.texts(screen, 20) + ")", host.waitFor(() ->
                (row[0] = Views.findText(screen.getWindow().getDecorView(), anchor)) != null && row[0].isShown() && row[0].getWidth() > 0));
        Taps.clear();
        Taps.tap(row[0]);
        Activity room = host.follow();
        assertEquals(LiveAudienceActivity.class, room.getClass());
        assertTrue("the row opens no room of " + anchor, host.waitFor(() -> AppHost.texts(room, 40).contains(anchor)));
    }

    /** Anna's seat lists, asked as her app asks them. */
    private static final String SEATS = "/yayatalk/radioRoom/%s?pageNo=1&pageSize=50&goodnum=10001";

    /**
     * Anna's voice live (its announcement made), opened from the entertainment tab's voice-room
     * list (the user allowed the microphone and camera before).
     */
    private LiveAudienceActivity enterVoiceRoom() {
        ask("seed-token-10001", "Live.createRoom&title=Night%20talk&type=0&livetype=2&voicetype=3");
        ask("seed-token-10001", "Live.SetAnnouncement&liveuid=10001&content=Tea%20at%20nine");
        Activity main = host.launchSignedIn();
        Taps.tap(((ViewGroup) host.view(main, "tab_group")).getChildAt(0));
        host.idle(500);
        Taps.clear();
        host.click(main, "tv_greedy");
        Activity list = host.follow();
        assertEquals(RadioStationLiveListActivity.class, list.getClass());

        LiveAudienceActivity room = (LiveAudienceActivity) openRow(list, MainAttentionFootLiveAdapter.class, "Night talk");
        // the room asks for a seat once its enterRoom reply has given it the room's id, and a seat is
        // taken once its details (enterRoomAfter) are read: their seats, read later, would empty the seat taken
        assertTrue("no radio room", host.waitFor(() -> roomId(room) != null && room.findViewById(R.id.live_room_guest_add) != null));
        assertTrue("the room's details are not read", host.waitFor(host::quiet));
        shadowOf(room.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        return room;
    }

    /** The room id the room keeps from its enterRoom reply, or null before it. */
    private static Object roomId(LiveAudienceActivity room) {
        try {
            Field id = LiveActivity.class.getDeclaredField("roomId");
            id.setAccessible(true);
            return id.get(room);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The resource of the image a view shows. */
    private static int image(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /**
     * The gifts sent in Anna's room (Ben's ten roses, the viewer's two hearts) fill the room's
     * lists: the votes button's contribution list of this live ranks the viewer first, beside Ben,
     * and Anna's card shows her gift wall, whose roses are complete: one of the six gifts.
     */
    @Test
    public void roomsContributionListAndGiftWallCountTheGiftsSent() {
        ask("seed-token-10002", "Live.sendGift&liveuid=10001&stream=10001_1700000000&giftid=1&giftcount=10");
        ask("seed-token-10003", "Live.sendGift&liveuid=10001&stream=10001_1700000000&giftid=2&giftcount=2");
        Activity main = host.launchSignedIn();
        Taps.tap(((ViewGroup) host.view(main, "tab_group")).getChildAt(0));
        LiveAudienceActivity room = (LiveAudienceActivity) openRow(main, CenterHotListAdapter.class, "Evening songs");
        assertTrue("the room shows no anchor", host.waitFor(() -> AppHost.texts(room, 40).contains("Anna")));

        DialogFragment ranking = sheet(room, R.id.votes, "LiveContributionDialogFragment");
        View list = ranking.getDialog().getWindow().getDecorView();
        assertTrue("the live's givers are not listed", host.waitFor(() ->
                AppHost.row(list, ContributeDialogListAdapter.class, "Ben") != null
                        && AppHost.row(list, ContributeDialogListAdapter.class, "Chai") != null));
        View now = ranking.getChildFragmentManager().getFragments().get(0).getView();
        assertEquals(room.getString(R.string.rank_self, 1), ((TextView) now.findViewById(R.id.tv_rank)).getText().toString());
        ranking.dismiss();

        DialogFragment card = sheet(room, R.id.avatar, "LiveUserDialogFragment");
        View wallRow = card.getDialog().findViewById(R.id.live_gift_wall_rl);
        assertTrue("the card shows no gift wall", host.waitFor(() -> wallRow.getVisibility() == View.VISIBLE));
        Taps.clear();
        Taps.tap(wallRow);
        host.idle(300);
        DialogFragment wall = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("LiveGiftWallDialogFragment");
        TextView completed = wall.getDialog().findViewById(R.id.tv_number);
        assertTrue("the wall shows no completed gift", host.waitFor(() -> "1/6".equals(completed.getText().toString())));
    }

    /** Taps the button of the room and waits for the sheet of that tag it opens. */
    private DialogFragment sheet(LiveAudienceActivity room, int button, String tag) {
        Taps.clear();
        Taps.tap(room.findViewById(button));
        DialogFragment[] open = new DialogFragment[1];
        assertTrue("no sheet " + tag, host.waitFor(() -> (open[0] = (DialogFragment) room.getSupportFragmentManager()
                .findFragmentByTag(tag)) != null && open[0].getDialog() != null && open[0].getDialog().isShowing()));
        return open[0];
    }

    /** Confirms the dialog shown last. */
    private void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        Taps.tap(dialog.findViewById(R.id.btn_confirm));
        host.idle(200);
    }

    /** The server's reply to another user's app (see AppHost.request). */
    private static String ask(String token, String call) {
        try {
            return AppHost.request(token, call);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
