/*
 * The app's start as the manifest names it: ApplicationContext comes up and ARouter finds the route
 * tables of com.alibaba.android.arouter.routes, so a path opens its screen, and a path no table
 * holds reaches the app's degrade service (its "not found" toast) instead of starting anything.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nornelio.live.activity.AnchorImpressionActivity;
import com.nornelio.show.ApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RoutesTest {

    /** A routed path opens its class with the extras given; an unknown path only shows the toast. */
    @Test
    public void routesOpenTheirScreens() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ApplicationContext);
        AppHost host = new AppHost();

        ARouter.getInstance().build("/live/activity/AnchorImpressionActivity")
                .withString("toUid", "10003").navigation(app);
        Intent[] started = new Intent[1];
        assertTrue(host.waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(AnchorImpressionActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("10003", started[0].getStringExtra("toUid"));

        ARouter.getInstance().build("/live/NoSuchActivity").navigation(app);
        assertTrue(host.waitFor(() -> ShadowToast.getLatestToast() != null));
        assertEquals("找不到路径", toastText(ShadowToast.getLatestToast().getView()));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The text of the first TextView in the toast's view. */
    private static String toastText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String t = toastText(((ViewGroup) view).getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
