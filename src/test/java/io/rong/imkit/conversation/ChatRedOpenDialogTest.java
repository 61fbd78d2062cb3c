/*
 * The rules for opening a red packet in chat: a global packet (type "2") with a wait can be opened
 * only once the larger of its two countdowns has run out, ticking once a second; any other packet
 * opens at once; and a dialog without a packet shows the "all gone" result straight away.
 */
package io.rong.imkit.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;


import io.rong.imkit.R;
import io.rong.imkit.bean.ChatRedBean;
import testsupport.BareApp;

/**
 * Runs under Robolectric with BareApp as the application in place of the one the manifest names,
 * so each dialog is shown inside a plain AppCompat host activity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BareApp.class)
public class ChatRedOpenDialogTest {

    /**
     * A new host is built before every test, so a dialog left open by one test cannot affect the
     * next.
     */
    private AppCompatActivity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Sets an AppCompat theme on the host before any dialog is shown from it, so views that
        // need such a theme can be inflated.
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
    }

    /**
     * The stream and bean are set before show so they are in place when the fragment builds its
     * views. Idling the main looper then runs the pending fragment transaction, so getDialog() and
     * its views exist when this returns.
     */
    private ChatRedOpenDialogFragment show(ChatRedBean bean) {
        ChatRedOpenDialogFragment dialog = new ChatRedOpenDialogFragment();
        dialog.setStream("room-1");
        dialog.setRedBean(bean);
        dialog.show(host.getSupportFragmentManager(), "ChatRedOpenDialogFragment");
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    /**
     * Only the type and the two countdowns vary between tests. The coin, the empty avatar and the
     * nickname "Ann" stay fixed.
     */
    private static ChatRedBean packet(String type, long second, long redTime) {
        ChatRedBean bean = new ChatRedBean();
        bean.setId("5");
        bean.setType(type);
        bean.setSecond(second);
        bean.setRed_time(redTime);
        bean.setCoin("100");
        bean.setAvatar("");
        bean.setUser_nicename("Ann");
        return bean;
    }

    @Test
    public void globalPacketOpensOnlyAfterTheLongerCountdown() {
        // With second 1 and red_time 3 the larger value is 3, so the label starts at "3" and the
        // open button starts disabled.
        ChatRedOpenDialogFragment dialog = show(packet("2", 1, 3));
        ImageView open = dialog.getDialog().findViewById(R.id.red_open);
        TextView delay = dialog.getDialog().findViewById(R.id.red_delay);
        assertEquals("Ann", ((TextView) dialog.getDialog().findViewById(R.id.red_name)).getText().toString());
        assertFalse(open.isEnabled());
        assertEquals("3", delay.getText().toString());

        // Each one-second advance of the main looper runs one tick: 3 becomes 2, then 1. At the
        // third tick the countdown reaches 0, the button is enabled and the label is GONE.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("2", delay.getText().toString());
        assertFalse(open.isEnabled());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("1", delay.getText().toString());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(open.isEnabled());
        assertEquals(View.GONE, delay.getVisibility());
    }

    @Test
    public void otherPacketsOpenAtOnceAndNoPacketShowsTheResult() {
        // Type "1" is given both countdowns at 5, and the dialog still ignores them.
        ChatRedOpenDialogFragment dialog = show(packet("1", 5, 5));
        assertTrue(dialog.getDialog().findViewById(R.id.red_open).isEnabled());
        assertEquals(View.GONE, dialog.getDialog().findViewById(R.id.red_delay).getVisibility());
        // The first dialog is dismissed and the looper idled so it is removed before a second
        // dialog is shown under the same tag.
        dialog.dismiss();
        ShadowLooper.idleMainLooper();

        ChatRedOpenDialogFragment empty = show(null);
        assertEquals(View.VISIBLE, empty.getDialog().findViewById(R.id.open_red_result_view).getVisibility());
        assertEquals(View.VISIBLE, empty.getDialog().findViewById(R.id.red_title_sorry).getVisibility());
        // The start view is INVISIBLE rather than GONE, so it keeps its space while the result
        // view covers it.
        assertEquals(View.INVISIBLE, empty.getDialog().findViewById(R.id.open_red_start_view).getVisibility());
    }
}
