/*
 * Callback of the picture flows of a list tab: the camera is about to start, or an image file
 * (taken, picked or cropped) is ready.
 */
package callback;

import java.io.File;

/**
 * Receives the image of a picture flow.
 */
public interface ImageResultCallback {

    /** Called with the image file. */
    void onImageResult(File file);

    /** Called just before the camera opens. */
    void onCameraStart();
}
