/*
 * Callback of a video recording flow: the recorded video file.
 */
package callback;

import java.io.File;

/**
 * Receives the recorded video.
 */
public interface VideoResultCallback {

    /** Called with the recorded video file. */
    void onVideoResult(File file);
}
