/*
 * Chat over the IM stand-in, with the app's message types and providers registered as the
 * application registers them: a text, a gift, a profile card and a red packet sent to a peer
 * appear in the conversation that ConversationUtils.openPrivateChat opens, each drawn by its
 * provider, and the conversation list's previews come from the same providers; the team notices
 * the main screen inserts into its system conversation show as the team card and the notice text,
 * and the secretary, official, chat-assistant and cupid notices each show their text.
 */
package io.rong.imkit.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Views.findText;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.nornelio.common.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.livechat.ConversationUtils;
import io.rong.imkit.R;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.BagMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.ChatAssistantMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.OfficialMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.SecretaryMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.SystemCupidMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.GiftMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.ProfileCardMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.SystemCardMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.TeamMessageItemProvider;
import io.rong.imkit.bean.TeamMsgBean;
import io.rong.imkit.message.ChatAssistantMessage;
import io.rong.imkit.message.OfficialMessage;
import io.rong.imkit.message.SecretaryMessage;
import io.rong.imkit.message.SystemCardMessage;
import io.rong.imkit.message.SystemCupidMessage;
import io.rong.imkit.message.YayaTeamMessage;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.message.GiftMessage;
import io.rong.imkit.message.GroupBagMessage;
import io.rong.imkit.message.ProfileCardMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;
import testsupport.BareApp;

/**
 * Runs under Robolectric with BareApp as the application. Each test calls RongIM.init, registers
 * the message types and item providers it needs and connects a user. It then puts messages into a
 * conversation, opens the conversation screen from a plain host activity and reads the rows from
 * that screen's RecyclerView.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BareApp.class)
public class ChatMessagesTest {

    /**
     * ME is the user that connects and the uid inside the gift's JSON. PEER is the private chat's
     * target for every send, and the profile card's id, so the conversation opened for PEER holds
     * all four sent messages.
     */
    private static final String ME = "7101";
    private static final String PEER = "7102";

    /**
     * The bare app registers no chat screen of its own, so the kit's is opened; an earlier test in
     * this JVM may have run MainActivity, which registers the app's.
     */
    @Before
    public void kitChatScreen() {
        // With the kit's RongConversationActivity registered before every test, openedList's check
        // on the started activity's class holds whichever screen an earlier test in the same JVM
        // registered.
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, RongConversationActivity.class);
    }

    @Test
    public void sentTextGiftCardAndRedPacketShowInTheOpenedConversation() {
        // The three custom content types are registered as types and each gets its item provider;
        // TextMessage is sent without being in either list.
        RongIM.init(RuntimeEnvironment.getApplication(), "test-app-key", true);
        List<Class<? extends MessageContent>> types = new ArrayList<>();
        types.add(ProfileCardMessage.class);
        types.add(GiftMessage.class);
        types.add(GroupBagMessage.class);
        RongIM.getInstance().registerMessageType(types);
        RongIM.getInstance().registerMessageTemplate(new ProfileCardMessageItemProvider());
        RongIM.getInstance().registerMessageTemplate(new GiftMessageItemProvider());
        RongIM.getInstance().registerMessageTemplate(new BagMessageItemProvider());
        // The connection must succeed before any send, because connect asserts that onSuccess
        // reported this id.
        connect(ME);

        // The giftNum of "3" is what the gift row's count shows, formatted through the gift_num
        // string; giftName "Rose" becomes the row's name.
        GiftMessage gift = new GiftMessage("{\"giftName\":\"Rose\",\"giftNum\":\"3\",\"giftPrice\":\"10\",\"giftIcon\":\"\",\"uid\":\"" + ME + "\"}");
        ProfileCardMessage card = new ProfileCardMessage("{\"id\":\"" + PEER + "\",\"user_nicename\":\"Bob\"}");
        GroupBagMessage bag = new GroupBagMessage("{\"redId\":\"77\"}");
        // Each send idles the main looper, so the four messages are handled one at a time in this
        // order.
        send(TextMessage.obtain("hello"));
        send(gift);
        send(card);
        send(bag);

        // A plain activity is used as the host so that the intent openPrivateChat starts is
        // recorded and openedList can pick it up.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ConversationUtils.openPrivateChat(host, PEER, "Bob", false);
        RecyclerView list = openedList(host);
        Context chat = list.getContext();
        // One row for each sent message: the text, the gift, the card and the bag.
        assertEquals(4, list.getAdapter().getItemCount());

        TextView giftName = list.findViewById(R.id.tv_gift_name);
        assertEquals("Rose", giftName.getText().toString());
        TextView giftCount = list.findViewById(R.id.tv_gift_count);
        assertEquals(String.format(chat.getString(R.string.gift_num), "3"), giftCount.getText().toString());
        // Without a host listener the profile card row stays hidden; the bag row shows its card.
        assertEquals(View.GONE, ((View) list.findViewById(R.id.chat_user_card_username).getParent().getParent().getParent()).getVisibility());
        assertNotNull(findText(list, chat.getString(R.string.chat_lucky_bag_sent)));

        // The conversation list's previews come from the same providers: the card's summary is the
        // data_card string in brackets, and the bag's summary is the fixed text "[LuckyBag]".
        assertEquals("[" + chat.getString(R.string.data_card) + "]",
                RongConfigCenter.conversationConfig().findMessageProvider(card).getContentSummary(chat, card).toString());
        assertEquals("[LuckyBag]",
                RongConfigCenter.conversationConfig().findMessageProvider(bag).getContentSummary(chat, bag).toString());
    }

    /**
     * The one-element array lets the anonymous callback hand the id back. Idling the main looper
     * delivers the callback, and the assertion fails if onSuccess never ran or reported another
     * id, because onError and onDatabaseOpened leave the slot null.
     */
    private static void connect(String userId) {
        final String[] connected = new String[1];
        RongIM.connect(userId, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String id) {
                connected[0] = id;
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(userId, connected[0]);
    }

    /**
     * Builds the started screen from the recorded intent, makes it visible and idles the looper so
     * the stored messages load. It then measures and lays out the first RecyclerView at a fixed
     * 1080 by 4000, so the rows exist as child views that findViewById and findText can reach.
     */
    private static RecyclerView openedList(Activity host) {
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(RongConversationActivity.class.getName(), opened.getComponent().getClassName());
        RongConversationActivity chat = Robolectric.buildActivity(RongConversationActivity.class, opened).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = find(chat.getWindow().getDecorView(), RecyclerView.class);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void teamNoticesInsertedIntoTheSystemConversationShowAsCardAndText() {
        RongIM.init(RuntimeEnvironment.getApplication(), "test-app-key", true);
        RongIM.getInstance().registerMessageTemplate(new SystemCardMessageItemProvider());
        RongIM.getInstance().registerMessageTemplate(new TeamMessageItemProvider());
        connect("7201");
        // The row shows msg and breakMsg joined, giving "You received 20 (coin) Open wallet",
        // while the preview shows msg alone.
        TeamMsgBean notice = new TeamMsgBean();
        notice.setId("12");
        notice.setMsg("You received 20 (coin)");
        notice.setBreakMsg(" Open wallet");
        notice.setBreakType(6);
        // The card's sent time is 2000 ms before now and the notice's is 1000 ms before now, so
        // the card is the earlier of the two.
        long now = System.currentTimeMillis();
        // Both messages are inserted as incoming into the SYSTEM conversation, with teamMsgKey as
        // both the target and the sender.
        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.SYSTEM, AppConstants.teamMsgKey, AppConstants.teamMsgKey,
                new Message.ReceivedStatus(0), new SystemCardMessage(AppConstants.teamName), now - 2000, null);
        YayaTeamMessage teamMessage = new YayaTeamMessage(JSON.toJSONString(notice));
        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.SYSTEM, AppConstants.teamMsgKey, AppConstants.teamMsgKey,
                new Message.ReceivedStatus(0), teamMessage, now - 1000, null);
        // The looper is idled so both inserts are handled before the screen opens and loads the
        // conversation.
        shadowOf(Looper.getMainLooper()).idle();

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // This opens through the route registered in kitChatScreen, so openedList finds
        // RongConversationActivity.
        RouteUtils.routeToConversationActivity(host, Conversation.ConversationType.SYSTEM, AppConstants.teamMsgKey);
        RecyclerView list = openedList(host);

        assertEquals(2, list.getAdapter().getItemCount());
        TextView cardName = list.findViewById(R.id.chat_system_card_username);
        // The card's name shows the app's system string, which is what this assertion checks.
        assertEquals(host.getString(R.string.system), cardName.getText().toString());
        TextView text = list.findViewById(R.id.chat_team_content);
        assertEquals("You received 20 (coin) Open wallet", text.getText().toString());
        assertEquals("You received 20 (coin)",
                RongConfigCenter.conversationConfig().findMessageProvider(teamMessage).getContentSummary(host, teamMessage).toString());
    }

    @Test
    public void secretaryOfficialAssistantAndCupidNoticesRenderThroughTheirProviders() {
        RongIM.init(RuntimeEnvironment.getApplication(), "test-app-key", true);
        RongIM.getInstance().registerMessageTemplate(new SecretaryMessageItemProvider());
        RongIM.getInstance().registerMessageTemplate(new OfficialMessageItemProvider());
        RongIM.getInstance().registerMessageTemplate(new ChatAssistantMessageItemProvider());
        RongIM.getInstance().registerMessageTemplate(new SystemCupidMessageItemProvider());
        connect("7301");
        long now = System.currentTimeMillis();
        // One notice for each of the four registered providers. SystemCupidMessage takes plain
        // text; the others take JSON whose content field is the text shown.
        MessageContent[] notices = {
                new SecretaryMessage("{\"content\":\"Your report was received\",\"type\":0}"),
                new OfficialMessage("{\"content\":\"Maintenance at midnight\"}"),
                new ChatAssistantMessage("{\"content\":\"Say hi to your new fans\",\"imageUrl\":\"\"}"),
                new SystemCupidMessage("Someone likes you")};
        // Sent times step from 4000 ms to 1000 ms before now (i = 0..3), one second apart, in
        // array order.
        for (int i = 0; i < notices.length; i++) {
            RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.SYSTEM, AppConstants.secretaryMsgKey, AppConstants.secretaryMsgKey,
                    new Message.ReceivedStatus(0), notices[i], now - 4000 + i * 1000, null);
        }
        shadowOf(Looper.getMainLooper()).idle();

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The screen is started directly with the two extras RouteUtils defines, the conversation
        // type's name and the target id, instead of through a RouteUtils call.
        host.startActivity(new Intent(host, RongConversationActivity.class)
                .putExtra(RouteUtils.CONVERSATION_TYPE, Conversation.ConversationType.SYSTEM.getName())
                .putExtra(RouteUtils.TARGET_ID, AppConstants.secretaryMsgKey));
        RecyclerView list = openedList(host);

        // Four rows, one for each inserted notice, each found by its own text below.
        assertEquals(4, list.getAdapter().getItemCount());
        assertNotNull(findText(list, "Your report was received"));
        assertNotNull(findText(list, "Maintenance at midnight"));
        assertNotNull(findText(list, "Say hi to your new fans"));
        assertNotNull(findText(list, "Someone likes you"));
        // The official notice's preview is its content text unchanged.
        assertEquals("Maintenance at midnight",
                RongConfigCenter.conversationConfig().findMessageProvider(notices[1]).getContentSummary(host, notices[1]).toString());
    }

    /**
     * Sends privately to PEER with empty push content and push data and no callback, then idles
     * the main looper so the send is handled before the next step.
     */
    private static void send(MessageContent content) {
        RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, PEER, content, "", "", null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search: returns root itself if it matches, otherwise the first match among its
     * children in index order, descending into each child before trying the next. Returns null
     * when no view of the type is found.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
