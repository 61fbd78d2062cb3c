/*
 * The anchor's lives as the app starts them with a saved login (the seed's 10003 Chai): the square
 * tab's open-live button opens LiveAnchorActivity, whose ready page starts the live. A voice live
 * is created with the type a swipe on its ready page's carousel (under a background across the page) picked; it opens the radio room,
 * gets a viewer's chat line, sees her seat request come in on its open wait list, seats her from there (the wait tab counts her no more), locks her mic and hangs her up from
 * her guest row, and ends in a summary of what the live took; a video live's function sheets offer
 * the mirror, the music and the turntable, and its link-mic button opens the request list (a
 * request asked twice and withdrawn leaves it); its
 * summary's close closes it and its Submit sends the feedback; a viewer's car after one that is no
 * video, or after a gift cut one off, plays; its announcement sits where its sticker lay; the
 * anchor's custom turntable and the notice to the fans are kept; a PK accepted
 * from its answer card leaves the screen when it ends, and a second one starts; a PK request
 * left unanswered lets the PK open again, and repeated shows its card again; a live a super
 * admin stops ends on the anchor's screen; a multi-guest live of 4, 6 or 9 seats starts from its
 * ready tab, opens its seat sheet from each empty seat (on the host's screen and on a phone's), seats a
 * guest on the seat she asked for, hangs her up from her guest row and ends.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveActivity;
import com.nornelio.live.activity.LiveAnchorActivity;
import com.nornelio.live.Im.bean.ImSendBean;
import com.nornelio.live.adapter.LiveFunctionAdapter;
import com.nornelio.live.adapter.LiveFunctionToolAdapter;
import com.nornelio.live.adapter.LiveRadioStationGuestAdapter;
import com.nornelio.live.adapter.LiveRadioStationUserManagementAdapter;
import com.nornelio.live.adapter.LiveTurntableAdapter;
import com.nornelio.live.views.SeatVideoView;
import com.nornelio.live.views.sticker.StickerView;
import com.nornelio.main.adapter.MainHomeRecommendAllAdapter;

import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;

import testsupport.Taps;
import testsupport.TestServers;
import testsupport.Views;

@RunWith(RobolectricTestRunner.class)
public class AnchorRoomTest extends HostedTest {

    /**
     * Each test starts from the server's seed state; the anchor's room animates without end, so
     * frames advance only as the host steps the clock.
     */
    @Before
    public void seedState() throws IOException {
        TestServers.start();
        ShadowChoreographer.setPaused(true);
    }

    /**
     * A swipe on the voice page's type carousel, under the type's background across the page, picks
     * the next type (singing, 2): the server keeps the room's type.
     */
    @Test
    public void voiceLiveIsCreatedWithTheTypeASwipePicked() {
        LiveAnchorActivity anchor = startLive(R.string.start_voice_live, "rv_cover");
        assertNotNull("no radio room", anchor.findViewById(R.id.live_room_guest_rv));
        String rooms = ask("Home.GetVoiceRoomList&p=1");
        assertTrue(rooms, rooms.contains("\"bg_num\":\"2\""));
    }

    /**
     * A voice live opens the radio room; Anna's chat line reaches the anchor; her seat request
     * shows on the open wait tab, whose row seats her; the guest tab then lists her, her row's mic
     * switch locks her mic and its hang-up takes her off the seat; the end shows the live's
     * summary: the viewer, the gift's votes and the time on air.
     */
    @Test
    public void voiceLiveSeatsAViewerAndEndsInItsSummary() throws Exception {
        LiveAnchorActivity anchor = startLive(R.string.start_voice_live, "rv_cover");
        assertNotNull("no radio room", anchor.findViewById(R.id.live_room_guest_rv));

        AppHost.request("seed-token-10001", "Live.enterRoom&liveuid=10003&stream=" + anchor.getStream());
        AppHost.request("seed-token-10001", "Live.sendGift&liveuid=10003&giftid=2&giftcount=1&stream=" + anchor.getStream());
        viewerSays("10003", "10001", "hello host");
        assertTrue("the viewer's line is not in the anchor's chat", host.waitFor(() -> chat(anchor).contains("hello host")));

        Taps.clear();
        Taps.tap(anchor.findViewById(R.id.link_mic_icon));
        DialogFragment[] seats = new DialogFragment[1];
        assertTrue("no seat sheet", host.waitFor(() -> (seats[0] = (DialogFragment) anchor.getSupportFragmentManager()
                .findFragmentByTag("liveRadioStationUMDialogFragment")) != null && seats[0].getDialog() != null));
        View sheet = seats[0].getDialog().getWindow().getDecorView();
        TabLayout.Tab waiting = ((TabLayout) sheet.findViewById(R.id.dialog_live_rs_um_tabLayout)).getTabAt(0);
        // the sheet asks for its wait list as it opens; Anna asks for a seat once that reply is read
        assertTrue("the wait tab counts no one", host.waitFor(() -> String.valueOf(waiting.getText()).endsWith("(0)") && host.quiet()));
        AppHost.request("seed-token-10001", "/yayatalk/multiVideo/applyMic?site=0&goodnum=10003");
        View[] row = new View[1];
        assertTrue("Anna's request does not show on the open wait tab", host.waitFor(() -> (row[0] = AppHost.row(sheet,
                LiveRadioStationUserManagementAdapter.class, "Anna")) != null));
        assertTrue("the wait tab does not count Anna", host.waitFor(() -> String.valueOf(waiting.getText()).endsWith("(1)")));
        Taps.tap(row[0].findViewById(R.id.item_radio_station_um_right_iv));
        assertTrue("the wait tab keeps counting Anna once seated", host.waitFor(() -> String.valueOf(waiting.getText()).endsWith("(0)")));
        Taps.tap(((TabLayout) sheet.findViewById(R.id.dialog_live_rs_um_tabLayout)).getTabAt(2).view);
        assertTrue("Anna is not on the guest tab", host.waitFor(() -> guestSwitch(sheet) == R.mipmap.icon_voice_switch_open));

        Taps.tap(guestRow(sheet).findViewById(R.id.item_radio_station_um_left_iv));
        assertTrue("her seat shows no lock", host.waitFor(() -> guestSwitch(sheet) == R.mipmap.icon_voice_switch_off));
        String guests = "/yayatalk/radioRoom/guestList?goodnum=10003";
        assertTrue(ask(guests), ask(guests).contains("\"anchorVoice\":false"));

        // the lock's reply lays the guest list out again; the finger waits for it
        assertTrue(host.waitFor(host::quiet));
        Taps.tap(guestRow(sheet).findViewById(R.id.item_radio_station_um_right_iv));
        Dialog[] confirm = new Dialog[1];
        assertTrue("no question before Anna is hung up", host.waitFor(() -> (confirm[0] = ShadowDialog.getLatestDialog()) != null
                && confirm[0].isShowing() && confirm[0].findViewById(R.id.btn_confirm) != null));
        Taps.tap(confirm[0].findViewById(R.id.btn_confirm));
        assertTrue("Anna stays on the guest tab", host.waitFor(() -> guestRow(sheet) == null));
        assertTrue(ask(guests).contains("\"list\":[]"));
        seats[0].dismiss();

        View summary = end(anchor);
        assertEquals("10", ((TextView) summary.findViewById(R.id.votes)).getText().toString());
        assertEquals("1", ((TextView) summary.findViewById(R.id.watch_num)).getText().toString());
        assertTrue(((TextView) summary.findViewById(R.id.duration)).getText().toString().matches("\\d+"));
    }

    /** Anna's row shown on the seat sheet's guest tab, or null. */
    private static View guestRow(View sheet) {
        View row = AppHost.row(sheet, LiveRadioStationGuestAdapter.class, "Anna");
        return row != null && row.isShown() ? row : null;
    }

    /** The image of the mic switch on Anna's guest row (0 while she has none). */
    private static int guestSwitch(View sheet) {
        View row = guestRow(sheet);
        return row == null ? 0 : shadowOf(((ImageView) row.findViewById(R.id.item_radio_station_um_left_iv)).getDrawable())
                .getCreatedFromResId();
    }

    /**
     * Anna's PK request shows its answer card in Chai's video live, whose tap accepts it: the PK
     * shows, and Ben's gift to Chai on her side; Anna going off the air ends it, which takes it off the screen and lets the anchor open
     * the link-mic list again, and Ben's request then starts a second PK there. The server kept the PK that ended.
     */
    @Test
    public void aPkEndsOnScreenAndASecondOneStarts() throws Exception {
        LiveAnchorActivity anchor = startLive(R.string.start_video_live, "city");
        for (String other : new String[]{"10001", "10002"}) {
            AppHost.request("seed-token-" + other, "Livepk.ApplyPK&touid=10003&timetype=1");
            TextView[] card = new TextView[1];
            assertTrue("no PK request of " + other, host.waitFor(() -> (card[0] = anchor.findViewById(R.id.tv_time)) != null
                    && card[0].isShown() && card[0].getWidth() > 0));
            Taps.clear();
            Taps.tap(card[0]);
            assertTrue("no PK with " + other, host.waitFor(() -> anchor.findViewById(R.id.tv_left_coin) != null));
            if (other.equals("10001")) {
                // Ben's heart for the anchor shows on her side of the PK
                AppHost.request("seed-token-10002", "Live.sendGift&liveuid=10003&giftid=2&giftcount=1&stream=" + anchor.getStream());
                assertTrue("the PK shows no gift", host.waitFor(() -> "10".contentEquals(((TextView) anchor.findViewById(R.id.tv_left_coin)).getText())));
                AppHost.request("seed-token-10001", "Live.stopRoom");
                assertTrue("the PK stays on screen", host.waitFor(() -> anchor.findViewById(R.id.tv_left_coin) == null));
                Taps.clear();
                Taps.tap(anchor.findViewById(R.id.link_mic_icon));
                assertTrue("the link-mic list stays shut after the PK", host.waitFor(() -> anchor.getSupportFragmentManager()
                        .findFragmentByTag("LiveLinkMicListDialogFragment") != null));
                ((DialogFragment) anchor.getSupportFragmentManager().findFragmentByTag("LiveLinkMicListDialogFragment")).dismiss();
            }
        }
        assertTrue(ask("Livepk.PkRecord"), ask("Livepk.PkRecord").contains("\"num\":\"1\""));
        end(anchor);
    }

    /**
     * Anna's PK request left unanswered: its answer card counts down and goes, the function sheet's
     * PK opens again, and Anna's repeated request shows the card again.
     */
    @Test
    public void anUnansweredPkRequestsCardComesBackWhenRepeated() throws Exception {
        LiveAnchorActivity anchor = startLive(R.string.start_video_live, "city");
        AppHost.request("seed-token-10001", "Livepk.ApplyPK&touid=10003&timetype=1");
        assertTrue("no PK request", host.waitFor(() -> anchor.findViewById(R.id.tv_time) != null));
        assertTrue("the unanswered card stays", host.waitFor(() -> anchor.findViewById(R.id.tv_time) == null));
        // the PK entry opens again (the day's first PK asks first)
        openTool(anchor, anchor.getString(R.string.pk), "LivePkPreDialogFragment");
        Dialog[] asked = new Dialog[1];
        assertTrue("the PK entry stays shut after the card went", host.waitFor(() -> (asked[0] = ShadowDialog.getLatestDialog()) != null
                && asked[0].isShowing() && Views.findText(asked[0].getWindow().getDecorView(), anchor.getString(R.string.pk_star_msg)) != null));
        asked[0].dismiss();
        deliver("10003", "10001", new ImSendBean().param("method", "pk").param("action", "reapply").dataParam("pkgoodnum", "10001")
                .dataParam("time_type", 1).dataParam("userinfo", JSON.parseObject("{\"id\":\"10001\",\"user_nicename\":\"Anna\"}")).create().toString());
        TextView[] card = new TextView[1];
        assertTrue("the repeated request shows no card", host.waitFor(() -> (card[0] = anchor.findViewById(R.id.tv_time)) != null
                && card[0].isShown() && card[0].getWidth() > 0));
    }

    /**
     * Ben, a super admin, stops Chai's video live: her room's heartbeat hears it, her screen says
     * so, and its confirmation ends the live in its summary.
     */
    @Test
    public void aLiveStoppedByASuperAdminEndsOnTheAnchorsScreen() throws Exception {
        LiveAnchorActivity anchor = startLive(R.string.start_video_live, "city");
        AppHost.request("seed-token-10002", "Live.SuperStopRoom&liveuid=10003&type=0");
        Dialog[] told = new Dialog[1];
        assertTrue("the anchor is not told", host.waitFor(() -> (told[0] = ShadowDialog.getLatestDialog()) != null && told[0].isShowing()
                && Views.findText(told[0].getWindow().getDecorView(), anchor.getString(R.string.network_off_restart_living)) != null));
        Taps.clear();
        Taps.tap(told[0].findViewById(R.id.btn_confirm));
        assertTrue("no summary", host.waitFor(() -> anchor.findViewById(R.id.watch_num) != null));
    }

    /**
     * The ready page's multi-guest tab (the config switches it on) starts a room of 4, 6 or 9
     * seats, each of whose empty seats, top row included, opens the seat sheet at a finger's tap at its middle; Anna's request for the last
     * seat shows on the sheet's wait tab (from the seat button), whose row seats her there beside
     * the host's seat; her guest row's hang-up asks and takes her off it; the live ends in its summary.
     */
    @Test
    public void multiGuestRoomsOfEachSizeStartTakeAGuestAndEnd() throws Exception {
        for (int seats : new int[]{4, 6, 9}) {
            LiveAnchorActivity anchor = startLive(R.string.start_video_live_multi, "rg_people_" + (seats == 4 ? "four" : seats == 6 ? "six" : "nine"));
            assertTrue(ask("Live.getLiveInfo&liveuid=10003"), ask("Live.getLiveInfo&liveuid=10003").contains("\"type\":\"4\""));
            AppHost.request("seed-token-10001", "/yayatalk/multiVideo/applyMic?site=" + (seats - 1) + "&goodnum=10003");
            SeatVideoView last = anchor.findViewById(seats == 4 ? R.id.seat_3 : seats == 6 ? R.id.seat_5 : R.id.seat_8);
            DialogFragment[] sheet = new DialogFragment[1];
            for (int i = seats - 1; i >= 1; i--) {
                Taps.clear();
                Taps.tap(anchor.findViewById(anchor.getResources().getIdentifier("seat_" + i, "id", anchor.getPackageName()))
                        .findViewById(R.id.container_seat));
                assertTrue("empty seat " + i + " of " + seats + " opens no seat sheet", host.waitFor(() -> (sheet[0] = (DialogFragment) anchor
                        .getSupportFragmentManager().findFragmentByTag("liveRadioStationUMDialogFragment")) != null && sheet[0].getDialog() != null));
                Taps.tap(sheet[0].getDialog().findViewById(R.id.dialog_live_rs_um_close));
                assertTrue(host.waitFor(() -> anchor.getSupportFragmentManager().findFragmentByTag("liveRadioStationUMDialogFragment") == null));
            }
            Taps.clear();
            Taps.tap(anchor.findViewById(R.id.btn_control));
            View[] row = new View[1];
            assertTrue("Anna's request is not on the wait tab", host.waitFor(() -> (sheet[0] = (DialogFragment) anchor.getSupportFragmentManager()
                    .findFragmentByTag("liveRadioStationUMDialogFragment")) != null && sheet[0].getDialog() != null
                    && (row[0] = AppHost.row(sheet[0].getDialog().getWindow().getDecorView(), LiveRadioStationUserManagementAdapter.class, "Anna")) != null));
            Taps.tap(row[0].findViewById(R.id.item_radio_station_um_right_iv));
            assertTrue("Anna is not seated", host.waitFor(() -> ask("/yayatalk/radioRoom/guestList?goodnum=10003").contains("\"uid\":\"10001\"")));
            // she shows on the seat she asked for, the host on his own
            assertTrue("Anna does not sit on her seat", host.waitFor(() -> "10003_10001".equals(last.getStreamId())
                    && anchor.getStream().equals(((SeatVideoView) anchor.findViewById(R.id.seat_0)).getStreamId())));
            // the guest tab's hang-up asks first, then takes her off her seat
            View tabs = sheet[0].getDialog().getWindow().getDecorView();
            Taps.tap(((TabLayout) tabs.findViewById(R.id.dialog_live_rs_um_tabLayout)).getTabAt(2).view);
            assertTrue("Anna is not on the guest tab", host.waitFor(() -> guestRow(tabs) != null));
            Taps.tap(guestRow(tabs).findViewById(R.id.item_radio_station_um_right_iv));
            Dialog[] confirm = new Dialog[1];
            assertTrue("no question before Anna is hung up", host.waitFor(() -> (confirm[0] = ShadowDialog.getLatestDialog()) != null
                    && confirm[0].isShowing() && Views.findText(confirm[0].getWindow().getDecorView(), "Hang up Anna?") != null));
            Taps.tap(confirm[0].findViewById(R.id.btn_confirm));
            assertTrue("Anna keeps her seat", host.waitFor(() -> "".equals(last.getStreamId()) && guestRow(tabs) == null));
            assertTrue(ask("/yayatalk/radioRoom/guestList?goodnum=10003").contains("\"list\":[]"));
            sheet[0].dismiss();
            end(anchor);
            host.close();
            host = new AppHost();
        }
    }

    /** The same on a phone's screen of 360x780 dp. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void multiGuestRoomsOfEachSizeStartTakeAGuestAndEndOnAPhonesScreen() throws Exception {
        multiGuestRoomsOfEachSizeStartTakeAGuestAndEnd();
    }

    /**
     * A video live's function sheet turns the mirror over and its tool sheet opens the music and
     * the turntable; the link-mic button opens the list of requests, empty so far; the close button
     * of the live's summary closes it.
     */
    @Test
    public void videoLivesSheetsAndLinkMicList() throws Exception {
        LiveAnchorActivity anchor = startLive(R.string.start_video_live, "city");

        Taps.tap(AppHost.row(functionSheet(anchor).getDialog().getWindow().getDecorView(), LiveFunctionAdapter.class,
                anchor.getString(R.string.live_mirror_close)));
        host.idle(200);
        assertNotNull("the mirror stays off", AppHost.row(functionSheet(anchor).getDialog().getWindow().getDecorView(),
                LiveFunctionAdapter.class, anchor.getString(R.string.live_mirror_open)));

        assertTrue("no music", tool(anchor, anchor.getString(R.string.live_music), "LiveMusicDialogFragment"));
        assertTrue("no turntable", tool(anchor, anchor.getString(R.string.turntable_default), "LiveLuckDrawTurntableFragment"));

        Taps.clear();
        Taps.tap(anchor.findViewById(R.id.link_mic_icon));
        host.idle(500);
        DialogFragment requests = (DialogFragment) anchor.getSupportFragmentManager().findFragmentByTag("LiveLinkMicListDialogFragment");
        assertNotNull("the link-mic button opens no list", requests);
        View empty = requests.getDialog().findViewById(R.id.tv_empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        requests.dismiss();
        Taps.tap(end(anchor).findViewById(R.id.image_close));
        assertTrue("the summary's close leaves it open", host.waitFor(anchor::isFinishing));
    }

    /**
     * A viewer who asks twice to link (her first ask timed out) and then withdraws leaves the
     * link-mic list: the list opened again shows no request.
     */
    @Test
    public void linkMicRequestAskedTwiceAndWithdrawnLeavesTheList() throws Exception {
        LiveAnchorActivity anchor = startLive(R.string.start_video_live, "city");
        Taps.clear();
        Taps.tap(anchor.findViewById(R.id.link_mic_icon));
        DialogFragment[] requests = new DialogFragment[1];
        assertTrue("the link-mic button opens no list", host.waitFor(() -> (requests[0] = (DialogFragment) anchor
                .getSupportFragmentManager().findFragmentByTag("LiveLinkMicListDialogFragment")) != null && requests[0].isAdded()));
        View empty = requests[0].getDialog().findViewById(R.id.tv_empty);
        String ask = new ImSendBean().param("method", "mic").param("action", "apply").dataParam("userInfo",
                JSON.parseObject("{\"id\":\"10001\",\"user_nicename\":\"Anna\"}")).dataParam("touid", "10003")
                .dataParam("type", "video").create().toString();
        deliver("10003", "10001", ask);
        deliver("10003", "10001", ask);
        assertTrue("Anna's request does not show", host.waitFor(() -> empty.getVisibility() == View.GONE));
        deliver("10003", "10001", new ImSendBean().param("method", "mic").param("action", "cancel")
                .dataParam("uid", 10001).dataParam("type", "video").create().toString());
        assertTrue("Anna's withdrawn request stays", host.waitFor(() -> empty.getVisibility() == View.VISIBLE));
        requests[0].dismiss();
        assertTrue(host.waitFor(() -> !requests[0].isAdded()));
        Taps.clear();
        Taps.tap(anchor.findViewById(R.id.link_mic_icon));
        assertTrue("the list does not open again", host.waitFor(() -> requests[0].isAdded() && requests[0].getDialog() != null));
        assertEquals("Anna's withdrawn request is back", View.VISIBLE,
                requests[0].getDialog().findViewById(R.id.tv_empty).getVisibility());
    }

    /** A video live's summary sends the feedback typed there from its Submit (the server keeps it) and closes. */
    @Test
    public void summarysSubmitSendsTheFeedback() throws Exception {
        LiveAnchorActivity anchor = startLive(R.string.start_video_live, "city");
        View summary = end(anchor);
        ((EditText) summary.findViewById(R.id.et_msg)).setText("The sound broke off");
        Taps.tap(summary.findViewById(R.id.btn_submit));
        assertTrue("the feedback is not kept", host.waitFor(() -> feedbacks().contains("The sound broke off")));
        assertTrue(host.waitFor(anchor::isFinishing));
    }

    /** A viewer's car that is no video shows nothing; the sports car of the next viewer then plays. */
    @Test
    public void carAfterOneThatIsNoVideoPlays() throws Exception {
        LiveAnchorActivity anchor = startLive(R.string.start_video_live, "city");
        viewerRides("10003", "10001", "http://127.0.0.1:18080/static/car_1.svga");
        viewerRides("10003", "10002", "http://127.0.0.1:18080/static/car_1.mp4");
        View car = anchor.findViewById(R.id.video_car_view);
        // the car's view, shown as a car starts, is hidden as it ends
        assertTrue("the sports car does not play", host.waitFor(() -> car.getVisibility() == View.GONE));
    }

    /** A gift that comes while a viewer's car is still on its way leaves the next viewer's car to play. */
    @Test
    public void carAfterAGiftCutAnotherOffPlays() throws Exception {
        LiveAnchorActivity anchor = startLive(R.string.start_video_live, "city");
        String sent = AppHost.request("seed-token-10002", "Live.sendGift&liveuid=10003&giftid=1&giftcount=1&stream=" + anchor.getStream());
        viewerRides("10003", "10001", "http://127.0.0.1:18080/static/car_1.mp4");
        deliver("10003", "10002", new ImSendBean().param("method", "sendGift").param("action", "gift")
                .dataParam(JSON.parseObject(sent).getJSONObject("data").getJSONArray("info").getJSONObject(0)).create().toString());
        assertTrue(host.waitFor(host::quiet));
        viewerRides("10003", "10002", "http://127.0.0.1:18080/static/car_1.mp4");
        View car = anchor.findViewById(R.id.video_car_view);
        assertTrue("the second car does not play", host.waitFor(() -> car.getVisibility() == View.GONE));
    }

    /**
     * The function sheet's announcement: a background picked from its grid, the sticker's text
     * typed and done; the room shows the card whole on screen, where the sticker lay. The editor's
     * Done with no sticker then takes the card off, and the room's controls stay to end the live.
     */
    @Test
    public void announcementSitsWhereItsStickerLay() throws Exception {
        LiveAnchorActivity anchor = startLive(R.string.start_video_live, "city");
        float[] lay = announce(anchor);
        View[] shown = new View[1];
        Rect seen = new Rect();
        assertTrue("the card does not show", host.waitFor(() -> (shown[0] = anchor.findViewById(R.id.fl_card)) != null
                && shown[0].getGlobalVisibleRect(seen)));
        View card = shown[0];
        assertEquals("the card is cut off", card.getWidth() * card.getHeight(), seen.width() * seen.height());
        View window = anchor.getWindow().getDecorView();
        assertTrue("the card lies outside the window", new Rect(0, 0, window.getWidth(), window.getHeight()).contains(seen));
        assertEquals("the card is not where the sticker lay", lay[0], seen.exactCenterX(), 2);
        assertEquals("the card is not where the sticker lay", lay[1], seen.exactCenterY(), 2);

        Taps.tap(announceEditor(anchor).getDialog().findViewById(R.id.tv_sure));
        assertTrue("the card stays", host.waitFor(() -> !card.isShown()));
        end(anchor);
    }

    /**
     * The announcement Chai places in her video live reaches Anna: the room she opens from the home
     * list shows its card where it lay on the anchor's screen, with its text, and takes it off when
     * the anchor removes it.
     */
    @Test
    public void announcementShowsInTheViewersRoomWhereItLay() throws Exception {
        LiveAnchorActivity anchor = startLive(R.string.start_video_live, "city");
        float[] lay = announce(anchor);
        assertTrue("the announcement is not sent", host.waitFor(() -> host.quiet() && ask("Live.getLiveInfo&liveuid=10003").contains("notice")));
        // Chai's phone stays on air; Anna's app opens her room
        host.close();
        host = new AppHost();
        Activity main = host.launchSignedIn("10001");
        Taps.tap(((ViewGroup) host.view(main, "tab_group")).getChildAt(1));
        Activity room = openRow(main, MainHomeRecommendAllAdapter.class, "Chai");
        View[] card = new View[1];
        Rect seen = new Rect();
        assertTrue("the viewer sees no card", host.waitFor(() -> (card[0] = room.findViewById(R.id.fl_card)) != null
                && card[0].getGlobalVisibleRect(seen)));
        assertEquals("Songs at nine", ((TextView) card[0].findViewById(R.id.tv_content)).getText().toString());
        assertEquals("the card is not where it lay", lay[0], seen.exactCenterX(), 2);
        assertEquals("the card is not where it lay", lay[1], seen.exactCenterY(), 2);

        // the anchor's remove, as her app sends it
        String removed = android.util.Base64.encodeToString("{\"content\":\"\",\"top\":0,\"left\":0,\"close\":1,\"type\":1}".getBytes(), android.util.Base64.NO_WRAP);
        ask("Live.PushFloatContent&sessionid=10003&roommode=0&content=" + java.net.URLEncoder.encode(removed, "UTF-8"));
        assertTrue("the card stays", host.waitFor(() -> !card[0].isShown()));
    }

    /**
     * Places the announcement from the function sheet: a background picked from the editor's grid,
     * the sticker's text typed and done, the sticker dragged 30 px right and 100 px down and the
     * editor done; where the sticker lay in the window (x, y).
     */
    private float[] announce(LiveAnchorActivity anchor) {
        DialogFragment editor = announceEditor(anchor);
        RecyclerView grid = editor.getDialog().findViewById(R.id.recycler);
        assertTrue(host.waitFor(() -> grid.getChildCount() > 0));
        Taps.tap(grid.getChildAt(0));
        EditText field = stickerText(editor);
        field.setText("Songs at nine");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // a finger drags the sticker 30 px right and 100 px down; its text sheet opens again on the release
        StickerView stickers = editor.getDialog().findViewById(R.id.sticker_view);
        int[] at = new int[2];
        stickers.getLocationInWindow(at);
        PointF lay = stickers.getCurrentSticker().getCenterPoint();
        float x = at[0] + lay.x, y = at[1] + lay.y;
        View editorWindow = editor.getDialog().getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        Taps.clear();
        editorWindow.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        editorWindow.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, x + 30, y + 100, 0));
        editorWindow.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, x + 30, y + 100, 0));
        stickerText(editor).onEditorAction(EditorInfo.IME_ACTION_DONE);
        Taps.tap(editor.getDialog().findViewById(R.id.tv_sure));
        return new float[]{x + 30, y + 100};
    }

    /** Opens the announcement editor from the function sheet, once it shows. */
    private DialogFragment announceEditor(LiveAnchorActivity anchor) {
        Taps.tap(AppHost.row(functionSheet(anchor).getDialog().getWindow().getDecorView(), LiveFunctionAdapter.class,
                anchor.getString(R.string.live_announcement)));
        DialogFragment[] editor = new DialogFragment[1];
        assertTrue("no announcement editor", host.waitFor(() -> (editor[0] = (DialogFragment) anchor.getSupportFragmentManager()
                .findFragmentByTag("LiveAnnounceFragment")) != null && editor[0].getDialog() != null && editor[0].getDialog().isShowing()));
        return editor[0];
    }

    /** The text field of the announcement editor's sticker text sheet, once it shows. */
    private EditText stickerText(DialogFragment editor) {
        DialogFragment[] sheet = new DialogFragment[1];
        assertTrue("no sticker text", host.waitFor(() -> (sheet[0] = (DialogFragment) editor.getChildFragmentManager()
                .findFragmentByTag("StickerInputDialogFragment")) != null && sheet[0].getDialog() != null && sheet[0].getDialog().isShowing()));
        return sheet[0].getDialog().findViewById(R.id.input);
    }

    /** The feedback the server kept on the lives (its live handlers' list), as JSON. */
    private static String feedbacks() {
        try {
            Object kept = null;
            Class<?> type = TestServers.class;
            for (String name : new String[]{"server", "handlers", "live", "feedbacks"}) {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                kept = field.get(kept);
                type = kept.getClass();
            }
            return JSON.toJSONString(kept);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A video live keeps what the anchor sets up: the custom turntable saved in the turntable's
     * editor leads its list when it opens again; the function sheet's notice reaches the anchor's
     * fan Anna as a team notice that opens the room, and a second one in the same live is refused.
     */
    @Test
    public void videoLivesCustomTurntableAndNoticeAreKept() throws Exception {
        AppHost.request("seed-token-10001", "User.setAttent&touid=10003");
        LiveAnchorActivity anchor = startLive(R.string.start_video_live, "city");

        DialogFragment wheel = openTool(anchor, anchor.getString(R.string.turntable_default), "LiveLuckDrawTurntableFragment");
        View editor = wheel.getDialog().getWindow().getDecorView();
        RecyclerView names = editor.findViewById(R.id.rv_add_custom);
        // a row added and left unsaved leaves the way to a custom turntable open; the row is then removed
        for (int id : new int[]{R.id.bt_add_custom, R.id.iv_add_item, R.id.iv_add_back, R.id.bt_add_custom}) {
            Taps.clear();
            Taps.tap(editor.findViewById(id));
        }
        assertTrue("the added row is not listed", host.waitFor(() -> names.getChildCount() == 3));
        Taps.clear();
        Taps.tap(names.getChildAt(2).findViewById(R.id.iv_delete));
        ((EditText) editor.findViewById(R.id.et_theme)).setText("Snacks");
        assertTrue("the editor shows no names", host.waitFor(() -> names.getChildCount() == 2));
        ((EditText) names.getChildAt(0).findViewById(R.id.et_name)).setText("Tea");
        ((EditText) names.getChildAt(1).findViewById(R.id.et_name)).setText("Cake");
        Taps.clear();
        Taps.tap(editor.findViewById(R.id.bt_save));
        assertTrue("the turntable is not kept", host.waitFor(() -> ask("Live.getCustomTurntable").contains("Tea,Cake,Tea,Cake")));
        wheel.dismiss();
        host.idle(100);
        View again = openTool(anchor, anchor.getString(R.string.turntable_default), "LiveLuckDrawTurntableFragment")
                .getDialog().getWindow().getDecorView();
        assertTrue("the kept turntable is not listed", host.waitFor(() -> AppHost.row(again, LiveTurntableAdapter.class, "Snacks") != null));
        ((DialogFragment) anchor.getSupportFragmentManager().findFragmentByTag("LiveLuckDrawTurntableFragment")).dismiss();

        for (int said : new int[]{R.string.video_pub_success, R.string.post_too_frequently}) {
            ShadowToast.reset();
            Taps.clear();
            Taps.tap(AppHost.row(functionSheet(anchor).getDialog().getWindow().getDecorView(), LiveFunctionAdapter.class,
                    anchor.getString(R.string.live_send_inform)));
            host.idle(300);
            DialogFragment notice = (DialogFragment) anchor.getSupportFragmentManager().findFragmentByTag("LiveAnchorActivity");
            ((EditText) notice.getDialog().findViewById(R.id.et_content)).setText("Come and sing");
            Taps.clear();
            Taps.tap(notice.getDialog().findViewById(R.id.tv_issue));
            assertTrue(anchor.getString(said), host.waitFor(() -> ShadowToast.getLatestToast() != null
                    && Views.findText(ShadowToast.getLatestToast().getView(), anchor.getString(said)) != null));
        }
        String team = AppHost.request("seed-token-10001", "/business/message/team");
        assertTrue(team, team.contains("Chai is live: Come and sing. ") && team.contains("\"liveUid\":\"10003\""));
        end(anchor);
    }

    /** Opens the tool of the function sheet that shows name: the dialog of that tag it opens. */
    private DialogFragment openTool(LiveAnchorActivity anchor, String name, String tag) {
        DialogFragment sheet = functionSheet(anchor);
        Taps.clear();
        Taps.tap(AppHost.row(sheet.getDialog().getWindow().getDecorView(), LiveFunctionToolAdapter.class, name));
        host.idle(300);
        return (DialogFragment) anchor.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Opens the anchor screen from the square tab, picks the ready page by its title and starts the
     * live there (on the voice page, whose background spans the page, after a swipe on its carousel).
     */
    private LiveAnchorActivity startLive(int title, String pageView) {
        Activity main = host.launchSignedIn();
        Taps.tap(((ViewGroup) host.view(main, "tab_group")).getChildAt(3));
        host.idle(500);
        Taps.clear();
        host.click(main, "btn_open_live");
        LiveAnchorActivity anchor = (LiveAnchorActivity) host.follow();
        Taps.tap(Views.findText(anchor.getWindow().getDecorView(), anchor.getString(title)));
        host.idle(500);
        ViewPager pages = (ViewPager) host.view(anchor, "viewPager");
        int mark = anchor.getResources().getIdentifier(pageView, "id", anchor.getPackageName());
        View start = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).findViewById(mark) != null) {
                start = pages.getChildAt(i).findViewById(R.id.btn_start_live);
                View seats = pages.getChildAt(i).findViewById(mark);
                if (seats instanceof android.widget.RadioButton || seats instanceof RecyclerView) {
                    // the pager scrolls to the page as frames are drawn (the host draws none, so the test steps its scroll)
                    android.graphics.Rect shown = new android.graphics.Rect();
                    assertTrue("the page does not show", host.waitFor(() -> {
                        pages.computeScroll();
                        return seats.getGlobalVisibleRect(shown) && shown.left >= 0;
                    }));
                    if (seats instanceof RecyclerView) {
                        swipe((RecyclerView) seats);
                        View page = pages.getChildAt(i);
                        ImageView bg = page.findViewById(R.id.iv_all_bg);
                        android.graphics.RectF drawn = new android.graphics.RectF();
                        assertTrue("the type's background does not span the page", host.waitFor(() -> {
                            drawn.set(bg.getDrawable() == null ? new android.graphics.Rect() : bg.getDrawable().getBounds());
                            bg.getImageMatrix().mapRect(drawn);
                            return bg.getWidth() == page.getWidth() && bg.getHeight() > 0 && drawn.width() >= bg.getWidth();
                        }));
                    } else {
                        Taps.tap(seats);
                    }
                }
            }
        }
        Taps.clear();
        Taps.tap(start);
        assertTrue("the live does not start", host.waitFor(() -> anchor.getStream() != null));
        host.idle(500);
        return anchor;
    }

    /**
     * A finger drawn leftwards across the voice page's type carousel by one cover and held there
     * before it lifts (no fling): the next type's cover comes to the middle.
     */
    private void swipe(RecyclerView carousel) {
        int[] at = new int[2];
        carousel.getLocationInWindow(at);
        float x = at[0] + carousel.getWidth() / 2f;
        float y = at[1] + carousel.getHeight() / 2f;
        int cover = carousel.getChildCount() > 0 ? carousel.getChildAt(0).getWidth() : 0;
        View window = carousel.getRootView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            host.idle(50);
            window.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x - i * cover / 5f, y, 0));
        }
        host.idle(300);
        window.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x - cover, y, 0));
        host.idle(1000);
    }

    /** Opens the function sheet from the room's function button. */
    private DialogFragment functionSheet(LiveAnchorActivity anchor) {
        Taps.clear();
        Taps.tap(anchor.findViewById(R.id.btn_function));
        host.idle(300);
        return (DialogFragment) anchor.getSupportFragmentManager().findFragmentByTag("LiveFunctionDialogFragment");
    }

    /** Taps the tool of the function sheet that shows name: whether it opens the dialog of that tag (closed again). */
    private boolean tool(LiveAnchorActivity anchor, String name, String tag) {
        DialogFragment opened = openTool(anchor, name, tag);
        if (opened != null) {
            opened.dismiss();
            host.idle(100);
        }
        return opened != null;
    }

    /** Ends the live from the room's close button and its confirmation; the summary's view. */
    private View end(LiveAnchorActivity anchor) {
        Taps.clear();
        Taps.tap(anchor.findViewById(R.id.iv_room_close));
        host.idle(200);
        Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        assertTrue("no summary", host.waitFor(() -> anchor.findViewById(R.id.watch_num) != null));
        View summary = anchor.findViewById(R.id.watch_num);
        while (summary.findViewById(R.id.votes) == null || summary.findViewById(R.id.duration) == null) {
            summary = (View) summary.getParent();
        }
        return summary;
    }

    /** The lines in the anchor's room chat. */
    private static String chat(LiveAnchorActivity anchor) {
        try {
            Field holder = LiveActivity.class.getDeclaredField("liveRoomViewHolder");
            holder.setAccessible(true);
            Object presenter = holder.get(anchor);
            Field lines = presenter.getClass().getDeclaredField("chatMessages");
            lines.setAccessible(true);
            return JSON.toJSONString(lines.get(presenter));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A viewer's chat line as the chat service hands it to the other members of the room: the
     * service runs in this process for one connected user (the anchor), so the line of the viewer's
     * app is delivered as the service delivers it, to a member of the room only.
     */
    private void viewerSays(String room, String uid, String text) throws ReflectiveOperationException {
        deliver(room, uid, new ImSendBean().param("method", "msg").param("action", "chat").dataParam("uid", uid)
                .dataParam("uname", "Anna").dataParam("level", 1).dataParam("type", 0).dataParam("ct", text).create().toString());
        host.idle(200);
    }

    /** A viewer riding the car of that entry animation into the room, as viewerSays delivers a line. */
    private void viewerRides(String room, String uid, String swf) throws ReflectiveOperationException {
        deliver(room, uid, new ImSendBean().param("method", "msg").param("action", "join").dataParam("userInfo",
                JSON.parseObject("{\"id\":\"" + uid + "\",\"wear_medal\":[],\"car\":{\"id\":1,\"swf\":\"" + swf + "\"}}")).create().toString());
    }

    /** The line of the viewer's app delivered to the room's members (see viewerSays), not yet run. */
    @SuppressWarnings("unchecked")
    private void deliver(String room, String uid, String line) throws ReflectiveOperationException {
        RongCoreClient service = RongCoreClient.getInstance();
        Field rooms = RongCoreClient.class.getDeclaredField("chatRooms");
        rooms.setAccessible(true);
        Set<String> members = ((Map<String, Set<String>>) rooms.get(service)).get(room);
        assertTrue("the anchor is not in its room's chat", members != null && members.contains("10003"));
        Message message = Message.obtain(room, Conversation.ConversationType.CHATROOM, TextMessage.obtain(line));
        message.setSenderUserId(uid);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        Method deliver = RongCoreClient.class.getDeclaredMethod("deliverLive", Message.class);
        deliver.setAccessible(true);
        deliver.invoke(service, message);
    }

    /** The anchor's own app asking the server. */
    private static String ask(String call) {
        try {
            return AppHost.request("seed-token-10003", call);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
