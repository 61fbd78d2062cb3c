/*
 * Listener for the item that a looping (carousel) view settled on.
 */
package loop;

import android.view.View;

/**
 * Receives the selected item of a looping view.
 */
public interface ItemSelectedListener {

    /** The item at {@code position}, shown by {@code view}, is now selected. */
    void onItemSelected(int position, View view);
}
