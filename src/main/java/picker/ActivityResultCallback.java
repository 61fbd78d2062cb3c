/*
 * Callback for the result of an activity started for a result through a helper.
 */
package picker;

import android.content.Intent;

/**
 * Receives the data an activity returned with RESULT_OK.
 */
public interface ActivityResultCallback {

    /** Called with the returned data. */
    void onResult(Intent data);
}
