/*
 * The square tab as the app opens it with a saved login: MainActivity's fourth tab builds
 * SquareTabHolder, whose page (NearbySquareView) loads the first page of posts from the server
 * (Dynamic.GetList) into its list.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.nornelio.common.CommonAppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Taps;

@RunWith(RobolectricTestRunner.class)
public class SquareTabTest extends HostedTest {

    /** A tap on the square tab shows the server's posts under the tab's title. */
    @Test
    public void squareTabShowsTheServersPosts() {
        Taps.clear();
        CommonAppConfig.getInstance().saveLogin("10003", "seed-token-10003", true);
        host.launch();
        Activity main = host.follow();
        assertEquals("MainActivity", main.getClass().getSimpleName());

        ((ViewGroup) host.view(main, "tab_group")).getChildAt(3).performClick();
        boolean shown = host.waitFor(() -> AppHost.texts(main, 60).contains("Singing tonight at eight, come and listen!"));
        assertTrue("no post of the server on the square tab: " + AppHost.texts(main, 60), shown);
    }
}
