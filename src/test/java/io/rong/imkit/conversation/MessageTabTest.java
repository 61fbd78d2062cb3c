/*
 * The message tab of the main screen as the app runs it: with the application created from the
 * manifest (it starts the IM kit and registers the app's message types), what another user sent to
 * 10003 while 10003 was away reaches it when MainActivity connects the chat cloud after the login;
 * the messages tab lists that conversation with its unread count (on the tab's badge too) and
 * latest message, and a tap opens the chat screen the app registers (RongConversationRoomActivity),
 * which shows the messages (Anna's card with her profile from the server) and marks them read;
 * there 10003 answers with a text, hands out a red packet and sends a rose from the gift panel
 * (both paid on the server), each shown in the chat, and the list shows the last one; the chat's
 * gifts sent (User.GetGiftReceivers) list the rose. A lucky bag that Ben hands out in his chat is
 * opened there, and its sheet's follow shows in the chat's title. A chat that 10003 starts is
 * kept on the server (its recent chats) once the partner answers.
 */
package io.rong.imkit.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Waits.await;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.main.R;
import com.nornelio.main.activity.GiftReceiverActivity;
import com.nornelio.main.activity.MainActivity;
import com.nornelio.main.activity.rc_im.RongConversationRoomActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.live.im.UnreadMessageManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.bean.GroupBagBean;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.message.GroupBagMessage;
import io.rong.imkit.message.ProfileCardMessage;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import testsupport.Taps;
import testsupport.TestServers;
import testsupport.Views;
import testsupport.Waits;

@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {

    @BeforeClass
    public static void servers() throws Exception {
        TestServers.start();
    }

    @Test
    public void messagesSentWhileAwayAreListedAndOpen() throws Exception {
        // As an earlier sign-out leaves it: no IM connection.
        UnreadMessageManager.getInstance().syncUnread();
        // 10003 has read whatever earlier tests in this JVM sent it.
        RongIM.connect("10003", new Connected());
        idle();
        for (Conversation c : RongCoreClient.getInstance().getConversationList()) {
            RongCoreClient.getInstance().clearMessagesUnreadStatus(c.getConversationType(), c.getTargetId());
        }
        RongIM.getInstance().logout();
        // Anna (10001) writes to 10003, as her chat opens one: her card, then a greeting and a line.
        RongIM.connect("10001", new Connected());
        idle();
        send(new ProfileCardMessage("{}"));
        send(TextMessage.obtain("Hi"));
        send(TextMessage.obtain("See you tonight"));
        RongIM.getInstance().logout();

        CommonAppConfig.getInstance().saveLogin("10003", "seed-token-10003", true);
        AtomicReference<Object> info = new AtomicReference<>();
        CommonHttpUtil.getBaseInfo(info::set);
        await(() -> info.get() != null);
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().visible();
        MainActivity main = mainController.get();
        await(() -> "10003".equals(RongCoreClient.getInstance().getCurrentUserId()));

        Taps.tap(main.findViewById(R.id.tab_button_msg));
        idle();
        RecyclerView list = main.findViewById(R.id.rc_conversation_list);
        assertNotNull("the messages tab shows the conversation list", list);
        // The team's system conversation (MainActivity seeds it) and Anna's chat, under the header
        // (her row below the fold, where a finger scrolls the list).
        // (the tab's replies lay the list out again: the finger scrolls once they are read)
        await(() -> list.getAdapter().getItemCount() == 3 && Waits.quiet());
        list.scrollToPosition(2);
        await(() -> !list.isLayoutRequested() && Views.findText(list, "See you tonight") != null);
        TextView latest = Views.findText(list, "See you tonight");
        assertNotNull("Anna's chat shows her latest line", latest);
        View row = (View) latest.getParent().getParent();
        assertNotNull("unread: the two text messages", Views.findText(row, "2"));
        assertEquals("the tab's badge", "2", ((TextView) main.findViewById(R.id.tv_unread_msg)).getText().toString());

        Taps.tap(row);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(RongConversationRoomActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("10001", opened.getStringExtra("targetId"));
        ActivityController<RongConversationRoomActivity> chatController = Robolectric.buildActivity(RongConversationRoomActivity.class, opened).setup().visible();
        RongConversationRoomActivity chat = chatController.get();
        idle();
        ViewGroup column = (ViewGroup) ((ViewGroup) ((ViewGroup) chat.findViewById(R.id.conversation)).getChildAt(0)).getChildAt(0);
        RecyclerView messages = (RecyclerView) column.getChildAt(0);
        // with the card of Anna's newest square post (Dynamic.GetNewDynamic, asked as the chat opens)
        await(() -> messages.getAdapter().getItemCount() == 4);
        assertNotNull(Views.findText(messages, "See you tonight"));
        assertEquals(0, RongCoreClient.getInstance().getUnreadCount(Conversation.ConversationType.PRIVATE));
        // Anna's card shows her profile as the server gives it.
        await(() -> {
            TextView name = Views.findText(messages, "Anna");
            return name != null && name.isShown();
        });

        // 10003 answers once the server allows the chat, and hands out a red packet.
        await(() -> RongConfigCenter.conversationConfig().getMessageCanSendListener().isCanSendMessage());
        ViewGroup bar = (ViewGroup) column.getChildAt(1);
        ((EditText) bar.getChildAt(2)).setText("Hello Anna");
        Taps.tap(Views.findText(bar, "Send"));
        idle();
        Taps.tap(Views.findText(bar, "Red packet"));
        idle();
        Fragment conversation = chat.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        DialogFragment redPacket = (DialogFragment) conversation.getChildFragmentManager().findFragmentByTag("ChatRedSendDialogFragment");
        Taps.tap(redPacket.getDialog().findViewById(R.id.red_send));
        await(() -> messages.getAdapter().getItemCount() == 6);
        assertNotNull(Views.findText(messages, "Hello Anna"));
        assertNotNull(Views.findText(messages, chat.getString(R.string.chat_lucky_bag_sent)));

        // A rose from the gift panel, paid on the server, goes into the chat as a gift card.
        Taps.tap(Views.findText(bar, "Gift"));
        View root = chat.getWindow().getDecorView();
        await(() -> Views.findText(root, "Rose") != null);
        View rose = Views.findText(root, "Rose");
        while (rose.findViewById(R.id.radioButton) == null) {
            rose = (View) rose.getParent();
        }
        Taps.tap(rose.findViewById(R.id.radioButton));
        Taps.tap(root.findViewById(R.id.btn_send));
        await(() -> messages.getAdapter().getItemCount() == 7);
        assertEquals("Rose", ((TextView) messages.findViewById(R.id.tv_gift_name)).getText().toString());
        // The gifts sent in this chat, from the bar once a tap on the dimmed chat above the panel
        // has closed it, list it.
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160, 30, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 160, 30, 0));
        Taps.tap(Views.findText(bar, "Gifts sent"));
        Intent records = shadowOf(chat).getNextStartedActivity();
        assertEquals(GiftReceiverActivity.class.getName(), records.getComponent().getClassName());
        ActivityController<GiftReceiverActivity> recordsController = Robolectric.buildActivity(GiftReceiverActivity.class, records).setup();
        View given = recordsController.get().getWindow().getDecorView();
        await(() -> Views.findText(given, "Rose") != null);
        recordsController.pause().stop().destroy();

        // Back on the messages tab, Anna's chat shows the gift as its latest message.
        chatController.pause().stop().destroy();
        await(() -> Views.findText(list, "[" + main.getString(R.string.im_gift_custom_to) + "]") != null);
        mainController.pause().stop().destroy();
    }

    /**
     * Ben hands 10003 two lucky bags of 20 coins in 2 shares in their chat (the coins taken from him
     * on the server): the chat opened from the messages tab shows them as ones to open, a tap shows
     * one with Ben's name and its coins, and opening it grabs a share that the server adds to
     * 10003's coins. Its OK, with the follow ticked, follows Ben, and the chat's title no longer
     * offers the follow; the second bag's OK leaves the follow as it is. Ben's chat then leaves the
     * list, as the other test here expects it.
     */
    @Test
    public void aLuckyBagReceivedInTheChatOpens() throws Exception {
        // As an earlier sign-out leaves it: no IM connection.
        UnreadMessageManager.getInstance().syncUnread();
        CommonAppConfig.getInstance().saveLogin("10002", "seed-token-10002", true);
        String redId = JSON.parseObject(Waits.reply(cb -> CommonHttpUtil.sendRedPack("0", "20", "2", "Red packet", 1, 0, cb))).getString("redid");
        RongIM.connect("10002", new Connected());
        idle();
        GroupBagBean bag = new GroupBagBean();
        bag.setRedId(redId);
        send(new GroupBagMessage(JSON.toJSONString(bag)));
        bag.setRedId(JSON.parseObject(Waits.reply(cb -> CommonHttpUtil.sendRedPack("0", "20", "2", "Red packet", 1, 0, cb))).getString("redid"));
        send(new GroupBagMessage(JSON.toJSONString(bag)));
        RongIM.getInstance().logout();

        CommonAppConfig.getInstance().saveLogin("10003", "seed-token-10003", true);
        long coins = JSON.parseObject(Waits.reply(CommonHttpUtil::getBalance)).getLongValue("coin");
        AtomicReference<Object> info = new AtomicReference<>();
        CommonHttpUtil.getBaseInfo(info::set);
        await(() -> info.get() != null);
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().visible();
        MainActivity main = mainController.get();
        await(() -> "10003".equals(RongCoreClient.getInstance().getCurrentUserId()));
        Taps.tap(main.findViewById(R.id.tab_button_msg));
        idle();
        RecyclerView list = main.findViewById(R.id.rc_conversation_list);
        String received = main.getString(R.string.chat_lucky_bag_received);
        await(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return Views.findText(list, "[LuckyBag]") != null && Waits.quiet();
        });
        Taps.tap(((View) Views.findText(list, "[LuckyBag]").getParent().getParent()));
        ActivityController<RongConversationRoomActivity> chatController = Robolectric.buildActivity(RongConversationRoomActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().visible();
        RongConversationRoomActivity chat = chatController.get();
        idle();
        ViewGroup column = (ViewGroup) ((ViewGroup) ((ViewGroup) chat.findViewById(R.id.conversation)).getChildAt(0)).getChildAt(0);
        RecyclerView messages = (RecyclerView) column.getChildAt(0);
        // (the card of Ben's newest post, asked as the chat opens, lays the rows out again, and a row
        // may then show the other bag: the finger taps once the chat's replies are read)
        await(() -> Views.findText(messages, received) != null && Waits.quiet());
        Taps.tap(((View) Views.findText(messages, received).getParent().getParent()));

        Fragment chatFragment = chat.getSupportFragmentManager().getFragments().get(0);
        await(() -> chatFragment.getChildFragmentManager().findFragmentByTag("ChatRedOpenDialogFragment") != null);
        DialogFragment open = (DialogFragment) chatFragment.getChildFragmentManager().findFragmentByTag("ChatRedOpenDialogFragment");
        idle();
        assertEquals("Ben", ((TextView) open.getDialog().findViewById(R.id.red_name)).getText().toString());
        assertEquals("20", ((TextView) open.getDialog().findViewById(R.id.red_coin)).getText().toString());
        TextView follow = Views.findText(chat.getWindow().getDecorView(), chat.getString(com.nornelio.common.R.string.title_bar_follow));
        openAndConfirm(open);
        await(() -> !follow.isShown() && Waits.quiet());
        assertEquals(1, JSON.parseObject(Waits.reply(cb -> CommonHttpUtil.checkBlack("10002", cb))).getIntValue("isattent"));
        // the follow may pay the follow mission too; the second bag, with the follow kept, pays its 10 alone
        coins = JSON.parseObject(Waits.reply(CommonHttpUtil::getBalance)).getLongValue("coin");

        View second = null;
        for (int i = 0; i < messages.getChildCount(); i++) {
            second = Views.findText(messages.getChildAt(i), received) != null ? messages.getChildAt(i) : second;
        }
        Taps.tap(second);
        await(() -> chatFragment.getChildFragmentManager().findFragmentByTag("ChatRedOpenDialogFragment") != null);
        DialogFragment next = (DialogFragment) chatFragment.getChildFragmentManager().findFragmentByTag("ChatRedOpenDialogFragment");
        idle();
        openAndConfirm(next);
        await(() -> !next.isAdded() && Waits.quiet());
        assertEquals(coins + 10, JSON.parseObject(Waits.reply(CommonHttpUtil::getBalance)).getLongValue("coin"));
        assertEquals(1, JSON.parseObject(Waits.reply(cb -> CommonHttpUtil.checkBlack("10002", cb))).getIntValue("isattent"));
        chatController.pause().stop().destroy();
        RongCoreClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, "10002");
        mainController.pause().stop().destroy();
    }

    /**
     * 10003 writes first to Dao (10004), who has not written yet; once Dao answers, 10003's next
     * line has the server keep the chat, and Dao is among 10003's recent chats.
     */
    @Test
    public void aFirstChatIsKeptOnceThePartnerAnswers() throws Exception {
        UnreadMessageManager.getInstance().syncUnread();
        CommonAppConfig.getInstance().saveLogin("10003", "seed-token-10003", true);
        RongIM.connect("10003", new Connected());
        idle();
        ActivityController<RongConversationRoomActivity> chatController = Robolectric.buildActivity(RongConversationRoomActivity.class,
                new Intent().putExtra("targetId", "10004")).setup().visible();
        idle();
        ViewGroup column = (ViewGroup) ((ViewGroup) ((ViewGroup) chatController.get().findViewById(R.id.conversation)).getChildAt(0)).getChildAt(0);
        ViewGroup bar = (ViewGroup) column.getChildAt(1);
        await(() -> RongConfigCenter.conversationConfig().getMessageCanSendListener().isCanSendMessage());
        ((EditText) bar.getChildAt(2)).setText("Hello Dao");
        Taps.tap(Views.findText(bar, "Send"));
        await(Waits::quiet);
        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, "10004", "10004",
                new Message.ReceivedStatus(0), TextMessage.obtain("Hi Chai"), System.currentTimeMillis(), null);
        ((EditText) bar.getChildAt(2)).setText("How are you?");
        Taps.tap(Views.findText(bar, "Send"));
        await(Waits::quiet);
        assertTrue("the chat with Dao is not kept", Waits.reply(cb -> CommonHttpUtil.getChatContacts(1, "", cb)).contains("\"10004\""));
        chatController.pause().stop().destroy();
        RongCoreClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, "10004");
        RongIM.getInstance().logout();
    }

    /**
     * Opens the bag of the sheet and, once it shows the share won and a second has passed (the
     * sheet takes no second tap sooner), taps its OK.
     */
    private static void openAndConfirm(DialogFragment sheet) throws InterruptedException {
        Taps.tap(sheet.getDialog().findViewById(R.id.red_open));
        long opened = System.currentTimeMillis();
        TextView won = sheet.getDialog().findViewById(R.id.red_open_coin);
        await(() -> "10".contentEquals(won.getText()));
        await(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return System.currentTimeMillis() - opened > 1000;
        });
        Taps.tap(sheet.getDialog().findViewById(R.id.red_ok));
    }

    private static void send(io.rong.imlib.model.MessageContent content) {
        RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, "10003", content, "", "", null);
        idle();
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Connect callback that expects success. */
    private static final class Connected extends RongIMClient.ConnectCallback {
        @Override
        public void onSuccess(String userId) {
        }

        @Override
        public void onError(RongIMClient.ConnectionErrorCode errorCode) {
        }

        @Override
        public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
        }
    }
}
