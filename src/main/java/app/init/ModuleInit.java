/*
 * Start of the beauty module: keeps the application context, and shows the module's messages to
 * the user (for example a failed licence).
 */
package app.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Beauty module start and messages.
 */
public final class ModuleInit {

    private static Context appContext;

    private ModuleInit() {
    }

    /** Starts the module for {@code context}'s application. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** Shows {@code message} to the user; does nothing before init. */
    public static void showMessage(final String message) {
        final Context context = appContext;
        if (context == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }
}
