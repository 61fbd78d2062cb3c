/*
 * The rules behind the unread badge and the room connection state of RongCloud IM, as
 * UnreadMessageManager drives them: start connects with the token the app server gave and tells
 * the listener, unread counts reach the listener, a room counts as joined only after its join
 * result, leaving another room keeps the current one, and reset disconnects and forgets the room.
 */
package app.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nornelio.common.bean.ConfigBean;
import com.nornelio.common.utils.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.live.im.UnreadMessageManager;
import io.rong.imkit.RongIM;
import testsupport.BareApp;

@RunWith(RobolectricTestRunner.class)
@Config(application = BareApp.class)
public class ImLoginManagerTest {

    @Test
    public void connectionUnreadCountAndRoomStateReachTheListeners() {
        RongIM.init(RuntimeEnvironment.getApplication(), "test-app-key", true);
        PreferenceHelper.getInstance().putString("cloud_token", "8101");
        final List<String> events = new ArrayList<>();
        ImLoginManager manager = ImLoginManager.getInstance();
        // Signed out first, as after a logout: an earlier test in this JVM may have connected it.
        manager.reset();
        manager.setUnreadListener(new UnreadMessageManager.ConfigListener() {
            @Override
            public void onConfigLoaded(ConfigBean config) {
                events.add("config");
            }

            @Override
            public void onCountChanged(int unreadCount) {
                events.add("count " + unreadCount);
            }

            @Override
            public void onVisibleChanged(boolean isVisible) {
                events.add("connected " + isVisible);
            }
        });
        manager.setRoomListener(new UnreadMessageManager.StringListener() {
            @Override
            public void onConnected(String roomUrl) {
                events.add("room " + roomUrl);
            }

            @Override
            public void onDisconnected(String sessionId) {
                events.add("room lost " + sessionId);
            }
        });

        manager.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.isImConnected());
        manager.onUnreadCountChanged(4);

        manager.enterRoom("r1");
        assertFalse(manager.isRoomJoined());
        manager.reconnectRoom(true);
        assertTrue(manager.isRoomJoined());
        manager.leaveRoom("r2");
        assertTrue(manager.isRoomJoined());
        manager.reconnectRoom(false);
        manager.leaveRoom("r1");
        assertFalse(manager.isRoomJoined());

        manager.reset();
        assertFalse(manager.isImConnected());
        assertEquals(List.of("connected true", "count 4", "room r1", "room lost r1"), events);
    }
}
