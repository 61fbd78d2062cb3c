/*
 * Callback of an upload of several files: the items with their outcome, and whether all of them
 * succeeded.
 */
package app.upload2;

import java.util.List;

/**
 * Receives the outcome of an upload.
 */
public interface UploadCallback {

    /** Called once, on the main thread, when every item is done. */
    void onResult(List<UploadItem> items, boolean allSuccess);
}
