/*
 * What the start tests share: the local servers started before Robolectric creates the application
 * (its HTTP client takes the route to them then), a fresh AppHost for each test, and the host closed
 * after it, with the screens it opened and what they left in the process.
 */
package start;

import com.nornelio.common.CommonAppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;

import testsupport.TestServers;

public abstract class HostedTest {

    /** The host that opens and follows the app's screens. */
    protected AppHost host;

    /** The servers run before the application is created, whose HTTP client takes the route to them. */
    @BeforeClass
    public static void servers() throws Exception {
        TestServers.start();
    }

    /** A fresh host for each test, signed out whatever an earlier test in this JVM saved. */
    @Before
    public void openHost() {
        CommonAppConfig.getInstance().clearUser();
        host = new AppHost();
    }

    /** Closes the screens the test opened and what they left in the process. */
    @After
    public void closeHost() {
        host.close();
    }
}
