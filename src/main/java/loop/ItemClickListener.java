/*
 * Listener for a click on one item of a looping (carousel) view.
 */
package loop;

import android.view.View;

/**
 * Receives item clicks of a looping view.
 */
public interface ItemClickListener {

    /** The item at {@code position}, shown by {@code view}, was clicked. */
    void onItemClick(int position, View view);
}
