/*
 * Starts an upload task with a result callback, and cancels it.
 */
package app.upload;

/**
 * 文件上传接口
 */
public interface Uploader {
    void start(UploadTask task, UploadCallback callback);

    void cancel();

}
