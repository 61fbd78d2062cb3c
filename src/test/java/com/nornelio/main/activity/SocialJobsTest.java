/*
 * The social jobs of the main part against the local server, each screen opened as the app opens
 * it: a user reported from a chat is listed with the report's result among the official notices;
 * a visit to a user's page is listed among that user's recent visitors, and a clearing of the list
 * holds when it is opened again; a comment on the user's post is listed among the interactive
 * messages and opens the post's detail; a post deleted leaves the square; the block toggle answers
 * the user's whole blacklist; the day's private chat messages are counted, and the chat assistant
 * saved is shown when its screen opens again.
 */
package com.nornelio.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.Waits.reply;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.BaseAppContext;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.bean.ContactsBean;
import com.nornelio.common.bean.SystemMsgBean;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.http.java.JavaHttpCallback;
import com.nornelio.main.R;
import com.nornelio.main.activity.me.PrivateChatAssistantActivity;

import api.AnchorApi;
import api.LiveApi;
import app.api.ChatAssistantApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import testsupport.Taps;
import testsupport.Waits;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseAppContext.class)
public class SocialJobsTest {

    @Before
    public void setUp() throws Exception {
        WalletJobsTest.signedInHost();
    }

    /** Signs the app in as a seed user (its seed token). */
    private static void signIn(String uid) {
        CommonAppConfig.getInstance().saveLogin(uid, "seed-token-" + uid, true);
    }

    /** The items of the refresh list refreshView of a screen of the given type, once it has its adapter. */
    @SuppressWarnings("unchecked")
    private static <T> List<T> listOf(Class<? extends Activity> screen) throws InterruptedException {
        CommonRefreshView list = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.refreshView);
        RecyclerView rows = list.getRecyclerView();
        Waits.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        return ((RefreshAdapter<T>) rows.getAdapter()).getItems();
    }

    @Test
    public void aUserReportedIsListedAmongTheOfficialNotices() throws Exception {
        reply(cb -> CommonHttpUtil.reportChat("10002", "1", "Spam", cb));
        // The screen lists its welcome entries first, then the server's notices.
        RecyclerView rows = Robolectric.buildActivity(SystemMsgActivity.class).setup().get()
                .<CommonRefreshView>findViewById(R.id.refreshView).getRecyclerView();
        Waits.await(() -> rows.getAdapter() != null && ((RefreshAdapter<SystemMsgBean.Report>) rows.getAdapter()).getItems().stream()
                .anyMatch(r -> "Your report on Ben (ID 10002) has been received.".equals(r.getContent())));
    }

    @Test
    public void aVisitIsListedAmongTheVisitorsAndAClearingHolds() throws Exception {
        // Chai opens Anna's page.
        signIn("10003");
        reply(cb -> CommonHttpUtil.getUserHome("10001", cb));
        signIn("10001");
        List<ContactsBean> visitors = listOf(LiveRecentlyVisitorsActivity.class);
        assertEquals("10003", visitors.get(0).getUid());

        LiveRecentlyVisitorsActivity screen = Robolectric.buildActivity(LiveRecentlyVisitorsActivity.class).setup().get();
        // The clear button shows once the screen's list has loaded.
        Waits.await(() -> screen.findViewById(R.id.tv_clear).getVisibility() == View.VISIBLE);
        Taps.tap(screen.findViewById(R.id.tv_clear));
        Waits.await(() -> confirmDialog(screen) != null);
        Taps.tap(confirmDialog(screen).findViewById(R.id.btn_confirm));
        Waits.await(() -> screen.findViewById(R.id.tv_clear).getVisibility() != View.VISIBLE);
        // The list the screen loads when it opens again is empty.
        assertTrue(rawVisitors().isEmpty());
    }

    /** The shown dialog of the visitor screen's clearing confirmation, or null. */
    private static Dialog confirmDialog(FragmentActivity screen) {
        DialogFragment confirm = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("HistoryDeleteDialogFragment");
        return confirm == null ? null : confirm.getDialog();
    }

    /** The rows of the visitor list's first page, as the screen receives them. */
    private static List<String> rawVisitors() throws InterruptedException {
        AtomicReference<List<String>> rows = new AtomicReference<>();
        CommonHttpUtil.getVisitors(1, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                rows.set(List.of(info));
            }
        });
        Waits.await(() -> rows.get() != null);
        return rows.get();
    }

    @Test
    public void aCommentOnMyPostIsListedAndOpensThePost() throws Exception {
        // Ben comments on Anna's post.
        signIn("10002");
        reply(cb -> AnchorApi.addActiveComment("1", "10001", "0", "0", "See you there", cb));
        signIn("10001");
        MainMsgDynamicActivity messages = Robolectric.buildActivity(MainMsgDynamicActivity.class).setup().get();
        RecyclerView rows = ((CommonRefreshView) messages.findViewById(R.id.refreshView)).getRecyclerView();
        Waits.await(() -> rows.getChildCount() == 1);
        Taps.tap(rows.getChildAt(0));
        Waits.await(() -> Shadows.shadowOf(messages).peekNextStartedActivity() != null);
        Activity detail = WalletJobsTest.follow(messages);
        assertEquals("Singing tonight at eight, come and listen!", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        // The private chat's card of Anna's newest post.
        assertEquals("1", JSON.parseObject(reply(cb -> CommonHttpUtil.getNewDynamic("10001", cb))).getString("id"));
    }

    @Test
    public void aPostDeletedLeavesTheSquareAndTheBlockToggleAnswersTheBlacklist() throws Exception {
        // Ben's post is not Anna's to delete; her new one goes.
        assertTrue(reply(cb -> AnchorApi.deleteDynamic("2", cb)).startsWith("code 1 "));
        reply(cb -> AnchorApi.publishDynamic("Gone soon", null, "0", cb));
        String id = JSON.parseObject(reply(cb -> CommonHttpUtil.getNewDynamic("10001", cb))).getString("id");
        reply(cb -> AnchorApi.deleteDynamic(id, cb));
        assertFalse(reply(cb -> AnchorApi.getDynamicList(1, cb)).contains("\"id\":\"" + id + "\""));

        JSONObject blocked = JSON.parseObject(reply(cb -> AnchorApi.setBlack("10002", cb)));
        assertEquals("10002", blocked.getString("blacklist"));
        blocked = JSON.parseObject(reply(cb -> AnchorApi.setBlack("10003", cb)));
        assertEquals("10002,10003", blocked.getString("blacklist"));
        assertEquals("10003", JSON.parseObject(reply(cb -> AnchorApi.setBlack("10002", cb))).getString("blacklist"));
        assertEquals("", JSON.parseObject(reply(cb -> AnchorApi.setBlack("10003", cb))).getString("blacklist"));
    }

    @Test
    public void theDaysChatMessagesAreCountedAndTheChatAssistantIsKept() throws Exception {
        for (int i = 0; i < 2; i++) {
            AtomicReference<String> counted = new AtomicReference<>();
            CommonHttpUtil.postWordsIncrease(new JavaHttpCallback() {
                @Override
                public void onSuccess(String msg, String data) {
                    counted.set(msg);
                }
            });
            Waits.await(() -> counted.get() != null);
        }
        assertEquals("2", JSON.parseObject(reply(cb -> LiveApi.getChatInfo("10002", cb))).getString("chatPrivateNum"));

        AtomicReference<String> saved = new AtomicReference<>();
        new ChatAssistantApi().saveChatAssistantInfo("Hello from Anna", "", true, false, true, new JavaHttpCallback() {
            @Override
            public void onSuccess(String msg, String data) {
                saved.set(msg);
            }
        });
        Waits.await(() -> saved.get() != null);
        TextView greeting = Robolectric.buildActivity(PrivateChatAssistantActivity.class).setup().get()
                .findViewById(R.id.chat_assistant_et);
        Waits.await(() -> "Hello from Anna".contentEquals(greeting.getText()));
    }
}
