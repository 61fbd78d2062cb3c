/*
 * The app's entry to its two IM services: set up at application start, and logged out of both
 * (the private chat's RongCloud and the room chat's Tencent IM, through their login managers)
 * when the user signs out or the login is no longer valid.
 */
package imclient;

import android.content.Context;

/**
 * Start and sign-out of the IM services.
 */
public final class ImClientKit {

    private static final ImClientKit INSTANCE = new ImClientKit();

    private Context context;

    private ImClientKit() {
    }

    /** Sets the kit up for the application of {@code context}. */
    public static void init(Context context) {
        INSTANCE.context = context.getApplicationContext();
    }

    /** Returns the kit. */
    public static ImClientKit getInstance() {
        return INSTANCE;
    }

    /** Returns the application context given to init, or null before it. */
    public Context getContext() {
        return context;
    }

    /** Logs the user out of both IM services and stops their reconnection. */
    public void logout() {
        app.im.ImLoginManager.getInstance().reset();
        app.im2.ImLoginManager.getInstance().clear();
    }
}
