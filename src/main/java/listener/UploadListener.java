/*
 * Listener of one file upload to the video storage service: the server's reply or the error.
 */
package listener;

import error.UploadError;

/**
 * Receives the outcome of an upload.
 */
public interface UploadListener {

    /** Called with the HTTP status and the parsed reply. */
    void onSuccess(int code, org.json.JSONObject result);

    /** Called when the upload failed. */
    void onFailure(UploadError error);
}
