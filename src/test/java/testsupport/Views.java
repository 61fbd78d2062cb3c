/*
 * Finds views of a shown screen or dialog the way a user sees them: by the text they show, or by
 * their kind.
 */
package testsupport;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class Views {

    private Views() {
    }

    /** The first text view under root (root included, depth first) that shows exactly the text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under root (root included, depth first) of the type, or null. */
    public static View findType(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findType(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
