/*
 * Shows the app's toasts: short messages, on the main thread whatever thread asks, in the look of
 * the layout set at application start (its first TextView takes the text), or as the plain system
 * toast while no layout is set.
 */
package toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows toasts.
 */
public final class ToastHelper {

    private static Context appContext;
    private static int layoutId;
    private static Toast current;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastHelper() {
    }

    /** Binds the helper to the application; toasts shown before this are dropped. */
    public static void init(Application application) {
        appContext = application.getApplicationContext();
    }

    /** Sets the layout of the toasts; 0 goes back to the system toast. */
    public static void setView(int layout) {
        layoutId = layout;
    }

    /** Shows {@code text} for a short time, replacing the toast on screen; empty text is ignored. */
    public static void show(final CharSequence text) {
        if (appContext == null || TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            MAIN.post(() -> showNow(text));
        }
    }

    private static void showNow(CharSequence text) {
        if (current != null) {
            current.cancel();
        }
        TextView textView = null;
        View view = null;
        if (layoutId != 0) {
            view = LayoutInflater.from(appContext).inflate(layoutId, null);
            textView = findTextView(view);
        }
        if (textView == null) {
            current = Toast.makeText(appContext, text, Toast.LENGTH_SHORT);
        } else {
            textView.setText(text);
            current = new Toast(appContext);
            current.setDuration(Toast.LENGTH_SHORT);
            current.setView(view);
        }
        current.show();
    }

    /** Returns the first TextView of {@code view}'s tree, or null. */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
