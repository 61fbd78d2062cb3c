/*
 * Uploads a list of files to the storage service (UploadManager is the app's uploader).
 */
package app.upload2;

import java.util.List;

/**
 * An uploader of files.
 */
public interface Uploader {

    /**
     * Uploads {@code items}; with {@code compress} the images among them are made smaller first.
     * {@code callback} hears the outcome once.
     */
    void upload(List<UploadItem> items, boolean compress, UploadCallback callback);

    /** Cancels the running upload; its callback is not called any more. */
    void cancel();
}
