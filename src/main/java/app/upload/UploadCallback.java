/*
 * Reports an upload's outcome: the finished task, or a bare failure.
 */
package app.upload;

/**
 * 上传回调接口定义
 */
public interface UploadCallback {

    void onSuccess(UploadTask task);

    void onFailure();

}
