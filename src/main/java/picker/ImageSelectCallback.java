/*
 * Callback of the image pickers (camera, gallery, crop): one chosen image file, or a cancel.
 */
package picker;

import java.io.File;

/**
 * Receives the image the user chose, or the cancel.
 */
public interface ImageSelectCallback {

    /** Called with the chosen (and cropped, where the picker crops) image file. */
    void onImageSelected(File file);

    /** Called when the user left the picker without an image. */
    void onCancel();
}
