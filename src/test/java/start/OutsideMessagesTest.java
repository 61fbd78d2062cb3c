/*
 * What reaches the app from outside it: push messages handed to the app's messaging service as
 * Firebase hands them, links a browser opens, and the broker's messages. Signed in with the app in
 * front, a push shows the main screen's notification, whose tap opens its room (through the main
 * screen), post, video, chat under its user's name, or page; signed out with the app in the
 * background, Firebase shows it, and its tap goes through the launcher and the login on to the
 * chat; at the login screen the app shows it, and its tap there opens the room after the login.
 * Chats opened from pushes end on the partner's voice post, whose card shows its clip's end. The
 * app's enterroom link (with a voice room's type) and an https link with enter=1 open
 * their rooms. The blank page opens a room on its gift panel's package page; there a jackpot from
 * the broker reaches the panel, and a disableUser message sends the user back to the login (no
 * lost-login notice over it), where the next user's login gets her own heartbeat topic.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.common.utils.mqtt.MqttTopics;
import com.nornelio.common.utils.mqtt.MyMqttClient;
import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.main.activity.ActiveDetailActivity;
import com.nornelio.main.activity.BlankActivity;
import com.nornelio.main.activity.LoginPreActivity;
import com.nornelio.main.activity.MainActivity;
import com.nornelio.main.activity.NotificationActivity;
import com.nornelio.main.activity.rc_im.RongConversationRoomActivity;
import com.nornelio.video.activity.VideoPlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.livechat.LiveBeanCache;
import io.rong.imkit.R;

import testsupport.Taps;
import testsupport.TestServers;
import testsupport.Views;

@RunWith(RobolectricTestRunner.class)
public class OutsideMessagesTest extends HostedTest {

    /** Each test starts from the server's seed state (a login replaces the seed's session). */
    @Before
    public void seedState() throws IOException {
        TestServers.start();
    }

    /**
     * Signed in, a live-start push's notification opens Anna's room through the main screen (the
     * push names no avatar); those of a post, a video, a chat and a page open their screens.
     */
    @Test
    public void pushesWhileSignedInOpenTheirScreens() {
        host.launchSignedIn();
        host.push(Map.of("type", "1", "roomid", "10001", "uid", "10001", "stream", "10001_1700000000",
                "user_nicename", "Anna", "Title", "Anna is live", "Notification", "Evening songs"));
        assertEquals(NotificationActivity.class, host.tapNotification("Anna is live").getClass());
        assertEquals(MainActivity.class, host.follow().getClass());
        Activity room = host.follow();
        assertEquals(LiveAudienceActivity.class, room.getClass());
        assertTrue("the room is not entered", host.waitFor(() -> ask("Live.getUserLists&liveuid=10001").contains("\"10003\"")));

        String post = "Singing tonight at eight, come and listen!";
        Activity detail = openPush(Map.of("type", "3", "id", "1", "uid", "10001", "text", post));
        assertEquals(ActiveDetailActivity.class, detail.getClass());
        assertTrue("the post is not shown", host.waitFor(() -> Views.findText(detail.getWindow().getDecorView(), post) != null));
        Activity video = openPush(Map.of("type", "4", "id", "1", "uid", "10003", "title", "My first video", "Title", "My first video"));
        assertEquals(VideoPlayActivity.class, video.getClass());
        assertTrue("the video is not shown", host.waitFor(() -> Views.findText(video.getWindow().getDecorView(), "My first video") != null));
        Activity chat = openPush(Map.of("type", "5", "id", "10001", "user_nicename", "Anna"));
        assertEquals(RongConversationRoomActivity.class, chat.getClass());
        assertTrue("the chat is not Anna's", host.waitFor(() -> Views.findText(chat.getWindow().getDecorView(), "Anna") != null));
        String url = "http://127.0.0.1:18080/appapi/page/news";
        Activity page = openPush(Map.of("type", "17", "url", url));
        assertEquals(WebViewActivity.class, page.getClass());
        WebView web = (WebView) Views.findType(page.getWindow().getDecorView(), WebView.class);
        assertTrue("the page is not loaded", host.waitFor(() -> url.equals(shadowOf(web).getLastLoadedUrl())));
    }

    /** Hands the push with a notification to the app, taps the notification and opens the screen its tap leads to. */
    private Activity openPush(Map<String, String> data) {
        Map<String, String> message = new HashMap<>(data);
        message.putIfAbsent("Title", "Push " + data.get("type"));
        message.put("Notification", "Open it");
        host.push(message);
        assertEquals(NotificationActivity.class, host.tapNotification(message.get("Title")).getClass());
        return host.follow();
    }

    /**
     * Signed out with the app in the background, Firebase shows a chat push itself; its tap opens
     * the launcher, which hands the push on through the login to the main screen: the chat with
     * Anna opens under her name.
     */
    @Test
    public void chatPushWhileSignedOutOpensTheChatAfterTheLogin() throws IOException {
        host.push(Map.of("type", "5", "id", "10001", "user_nicename", "Anna", "Title", "Anna", "Notification", "Hello"));
        Activity launcher = host.tapNotification("Anna");
        assertEquals("com.nornelio.show.activity.LauncherActivity", launcher.getClass().getName());
        assertEquals(MainActivity.class, phoneLogin(host.follow(), "5550003").getClass());
        Activity chat = host.follow();
        assertEquals(RongConversationRoomActivity.class, chat.getClass());
        assertTrue("the chat is not Anna's", host.waitFor(() -> Views.findText(chat.getWindow().getDecorView(), "Anna") != null));
    }

    /**
     * Anna and Ben have each posted a voice clip (a second long here); the chats their pushes open
     * end on its card, and a tap on the card plays the clip, whose end shows the play icon again:
     * on Ben's card too, after Anna's has played out.
     */
    @Test
    public void voicePostCardsOfTwoChatsShowTheirClipsEnded() {
        ShadowMediaPlayer.setMediaInfoProvider(clip -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ask("seed-token-10001", "Dynamic.Publish&title=Evening+song&length=1&voice=http%3A%2F%2F127.0.0.1%3A18080%2Fstatic%2Fcar_1.mp4");
        ask("seed-token-10002", "Dynamic.Publish&title=Morning+song&length=1&voice=http%3A%2F%2F127.0.0.1%3A18080%2Fstatic%2Fcar_1.mp4");
        host.launchSignedIn();
        playVoicePost(Map.of("type", "5", "id", "10001", "user_nicename", "Anna"), "Evening song");
        playVoicePost(Map.of("type", "5", "id", "10002", "user_nicename", "Ben"), "Morning song");
    }

    /** Opens the chat of the push, taps its voice post card titled title, and waits for the clip to play and end. */
    private void playVoicePost(Map<String, String> push, String title) {
        View root = openPush(push).getWindow().getDecorView();
        assertTrue("no voice card " + title, host.waitFor(() -> Views.findText(root, title) != null && host.quiet()));
        View card = (View) Views.findText(root, title).getParent();
        TextView length = card.findViewById(R.id.chat_dynamic_voice_tv);
        Taps.tap(card.findViewById(R.id.chat_dynamic_voice_bg));
        assertTrue("the clip of " + title + " does not play", host.waitFor(() -> icon(length) == R.mipmap.icon_record_stop));
        assertTrue("the card " + title + " does not show its clip ended", host.waitFor(() -> icon(length) == R.mipmap.icon_record_play));
    }

    /** The resource of the icon before the text, or 0. */
    private static int icon(TextView text) {
        return text.getCompoundDrawables()[0] == null ? 0 : shadowOf(text.getCompoundDrawables()[0]).getCreatedFromResId();
    }

    /**
     * A live-start push that arrives while the login screen is in front shows its notification,
     * whose tap there goes through the launcher, which keeps the push across the login: Anna's room
     * opens after it.
     */
    @Test
    public void roomPushTappedAtTheLoginScreenOpensTheRoomAfterTheLogin() throws IOException {
        host.launch();
        host.follow();
        host.push(Map.of("type", "1", "roomid", "10001", "uid", "10001", "stream", "10001_1700000000",
                "user_nicename", "Anna", "Title", "Anna is live", "Notification", "Evening songs"));
        Activity launcher = host.tapNotification("Anna is live");
        assertEquals("com.nornelio.show.activity.LauncherActivity", launcher.getClass().getName());
        assertEquals(MainActivity.class, phoneLogin(host.follow(), "5550003").getClass());
        assertEquals(LiveAudienceActivity.class, host.follow().getClass());
        assertTrue("the room is not entered", host.waitFor(() -> ask("Live.getUserLists&liveuid=10001").contains("\"10003\"")));
    }

    /** On the login screen, logs in with the phone number and the seed's SMS code; the screen that follows. */
    private Activity phoneLogin(Activity login, String number) throws IOException {
        assertEquals(LoginPreActivity.class, login.getClass());
        Taps.clear();
        Taps.tap(host.view(login, "ll_login_mobile"));
        Activity phone = host.follow();
        host.type(phone, "edit_phone", number);
        Taps.tap(host.view(phone, "btn_login"));
        Activity code = host.follow();
        host.type(code, "validate_code", AppHost.seed().getString("smsCode"));
        return host.follow();
    }

    /**
     * A browser's enterroom link opens the room it names with its type (Anna's voice live, type
     * 2), and an https link with enter=1 opens Ben's room, both through the launcher; neither
     * names an avatar.
     */
    @Test
    public void linksOpenTheirRooms() {
        String stream = JSON.parseObject(ask("seed-token-10001", "Live.createRoom&title=Night%20talk&type=0&livetype=2"))
                .getJSONObject("data").getJSONArray("info").getJSONObject(0).getString("stream");
        host.saveLogin("10003");
        Activity room = openLink("yayalive://enterroom?liveid=10001&roomid=10001&stream=" + stream + "&type=2");
        assertEquals(2, ((LiveBean) room.getIntent().getParcelableExtra("liveBean")).getType());
        assertTrue("the room is not entered", host.waitFor(() -> ask("Live.getUserLists&liveuid=10001").contains("\"10003\"")));

        Activity other = openLink("https://share.example/live?enter=1&liveid=10002&goodnum=10002&name=Ben");
        assertTrue("the link opens no room of Ben", host.waitFor(() -> ask("Live.getUserLists&liveuid=10002").contains("\"10003\"")));
        assertEquals(LiveAudienceActivity.class, other.getClass());
    }

    /** Opens the link as a browser does (the activity that takes it) and follows it on to its room. */
    private Activity openLink(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertNotNull("no activity takes " + link, info);
        host.open(view.setClassName(info.activityInfo.packageName, info.activityInfo.name));
        Activity main = host.follow();
        assertEquals(MainActivity.class, main.getClass());
        Activity room = host.follow();
        assertEquals(LiveAudienceActivity.class, room.getClass());
        return room;
    }

    /**
     * The blank page (where the chat's gift-pack notice goes) opens the first home room on the
     * gift panel's package page. Once the app has subscribed on the broker, a jackpot published on
     * its country's common topic reaches the panel, and a disableUser message sends the user to
     * the login.
     */
    @Test
    public void blankPageOpensTheGiftPackageAndTheBrokersMessagesReachTheApp() throws Exception {
        Activity main = host.launchSignedIn();
        assertTrue("no home rooms", host.waitFor(() -> LiveBeanCache.getInstance().getLiveList("liveHome") != null
                && !LiveBeanCache.getInstance().getLiveList("liveHome").isEmpty()));
        ARouter.getInstance().build("/main/BlankActivity").navigation(main);
        assertEquals(BlankActivity.class, host.follow().getClass());
        Activity room = host.follow();
        assertEquals(LiveAudienceActivity.class, room.getClass());
        View panel = room.getWindow().getDecorView().findViewById(com.nornelio.live.R.id.rl_holder);
        assertTrue("the gift panel is not open", host.waitFor(panel::isShown));
        ViewPager pages = panel.findViewById(com.nornelio.live.R.id.viewPager);
        assertTrue("the panel is not on its package page", host.waitFor(() ->
                pages.getAdapter() != null && pages.getAdapter().getCount() > 1 && pages.getCurrentItem() == pages.getAdapter().getCount() - 1));

        assertTrue("the app subscribes to nothing", host.waitFor(() -> MyMqttClient.getInstance().getSubscribedTopics()
                .contains(MqttTopics.commonMsgAllTopic)));
        assertTrue(MqttTopics.commonMsgDownUrl, MqttTopics.commonMsgDownUrl.endsWith("/TH/"));
        assertTrue("no jackpot", host.publishUntil(MqttTopics.commonMsgDownUrl, "{\"action\":\"luckyJackpot\",\"msg\":{\"luckyJackpot\":4321}}",
                () -> Long.valueOf(4321L).equals(CommonAppConfig.getInstance().getCoinBalance())));
        assertTrue(host.publishUntil(MqttTopics.commonMsgDownUrl, "{\"action\":\"disableUser\"}",
                () -> "no_token".equals(CommonAppConfig.getInstance().getToken())));
        assertEquals(LoginPreActivity.class, host.follow().getClass());
        // no notice of a lost login opens over it once the sign-out's requests are answered
        assertTrue(host.waitFor(host::quiet));
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(next.getComponent()).endsWith("LoginInvalidActivity}"));
        }
    }

    /**
     * Chai is sent to the login by the broker's disableUser; Anna logs in there, and the app
     * subscribes Anna's heartbeat topic, no longer Chai's.
     */
    @Test
    public void theNextUserGetsHerOwnHeartbeatTopic() throws Exception {
        host.launchSignedIn();
        String chai = "heartbeat_down_test/message/10003/";
        assertTrue("no heartbeat topic of Chai", host.waitFor(() -> MyMqttClient.getInstance().getSubscribedTopics().contains(chai)));
        assertTrue(host.publishUntil(MqttTopics.commonMsgDownUrl, "{\"action\":\"disableUser\"}",
                () -> "no_token".equals(CommonAppConfig.getInstance().getToken())));
        phoneLogin(host.follow(), "5550001");
        assertTrue("no heartbeat topic of Anna", host.waitFor(() -> MyMqttClient.getInstance().getSubscribedTopics()
                .contains("heartbeat_down_test/message/10001/")));
        assertFalse(MyMqttClient.getInstance().getSubscribedTopics().contains(chai));
    }

    /** What Anna's app asks the server (a main-API service or a path); the reply's text. */
    private static String ask(String call) {
        return ask("seed-token-10001", call);
    }

    /** What the app of the token's user asks the server; the reply's text. */
    private static String ask(String token, String call) {
        try {
            return AppHost.request(token, call);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
