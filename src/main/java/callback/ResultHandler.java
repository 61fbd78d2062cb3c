/*
 * Callback for the result of an activity started for a result through ProcessFragment:
 * the returned data on RESULT_OK, or the cancel.
 */
package callback;

import android.content.Intent;

/**
 * Receives an activity result.
 */
public interface ResultHandler {

    /** Called with the returned data when the activity ended with RESULT_OK. */
    void onResult(Intent intent);

    /** Called when the activity ended without a result. */
    void onCancel();
}
