/*
 * The app's base application with only its instance published: for tests whose subject needs the
 * app's context (BaseAppContext.instance) but not the SDK start-up of the app's own onCreate.
 */
package testsupport;

import com.nornelio.common.BaseAppContext;

public class BareApp extends BaseAppContext {

    /** Publishes this application as the app's instance, and starts nothing else. */
    @Override
    public void onCreate() {
        instance = this;
        sInstance = this;
    }
}
