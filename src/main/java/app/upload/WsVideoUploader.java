/*
 * Uploads a task's source video and then, if set, its result file through the static
 * UploadManager, and reports back through an UploadCallback. start() makes sure the upload URL and
 * both tokens are known, fetching them over HTTP when they are absent. It then configures the
 * session and uploads the video, and the video's success listener chains into the image upload.
 * Listener callbacks never call the UploadCallback directly: they post msgFinish or msgError to
 * the handler, which calls onSuccess or onFailure. Tokens and URL stay in fields, so later start()
 * calls on the same instance skip the fetch, and cancel() drops the callback so late messages are
 * ignored.
 */
package app.upload;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.nornelio.common.BaseAppContext;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.ExceptionLogger;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.StringUtils;

import java.io.File;

import org.json.JSONObject;

import app.config.UploadConfig;
import error.UploadError;
import listener.UploadListener;
import transfer.UploadFileInfo;
import transfer.UploadManager;

/**
 * 网宿视频上传
 */

public class WsVideoUploader implements Uploader {

    private UploadTask task;
    private UploadCallback callback;

    private String wsToken;
    private String wsUploadToken;
    private String wsUrl;

    private int attempt;
    private final int msgDone = 2;
    private final int msgError = 3;
    private final int msgRetry = 4;
    private final int msgCancel = 5;
    private final int msgFinish = 6;

    /**
     * Built with no Looper argument, so it is bound to the looper of the thread that constructs
     * this uploader, and callbacks run there. msgDone and msgFinish both report success with the
     * current task, and msgError reports failure.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case msgDone:
                    // The callback is checked on every message because cancel() sets it to null.
                    if (WsVideoUploader.this.callback != null) {
                        WsVideoUploader.this.callback.onSuccess(
                                WsVideoUploader.this.task);
                    }
                    break;
                case msgError:
                    if (WsVideoUploader.this.callback != null) {
                        WsVideoUploader.this.callback.onFailure();
                    }
                    break;
                case msgFinish:
                    if (WsVideoUploader.this.callback != null) {
                        WsVideoUploader.this.callback.onSuccess(
                                WsVideoUploader.this.task);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Points UploadManager's static settings at url and replaces its config with defaults plus ten
     * retries; every path through start() calls this before uploading.
     */
    private void startSession(String url) {
        UploadManager.setUploadUrl(url);
        UploadConfig config = new UploadConfig();
        // 上传失败最大重传次数
        config.setRetries(10);
        UploadManager.setConfig(config);
    }

    private void uploadImage(File file) {
        // Reports a failure when the image token is missing.
        if (TextUtils.isEmpty(wsUploadToken)) {
            handler.sendEmptyMessage(msgError);
            return;
        }
        UploadFileInfo fileInfo = new UploadFileInfo();
        fileInfo.fileName = file.getName();
        fileInfo.saveName = file.getName();
        // The file info must be set before upload(); the image keeps its local file name on the
        // server.
        UploadManager.setFileInfo(fileInfo);
        UploadManager.upload(BaseAppContext.instance, wsUploadToken, file, null, new UploadListener() {
            @Override
            public void onFailure(UploadError error) {
                Logger.log("VideoUploadWSImpl", "-------上传图片失败------>" + error.getMessage());
                Message msg = new Message();
                msg.what = msgError;
                msg.obj = error.getMessage();
                handler.sendMessage(msg);
            }

            @Override
            public void onSuccess(int code, org.json.JSONObject result) {
                Logger.log("VideoUploadWSImpl", "-------上传图片成功------>" + result.toString());
                Message msg = new Message();
                // The task token records the uploaded image's file name, which callers read
                // through getToken().
                task.setToken(file.getName());
                msg.what = msgFinish;
                msg.obj = result.toString();
                handler.sendMessage(msg);
            }
        });
    }

    private void uploadVideo(File file) {
        if (TextUtils.isEmpty(wsToken) || file == null) {
            handler.sendEmptyMessage(msgError);
            return;
        }
        UploadFileInfo fileInfo = new UploadFileInfo();
        String savedName = file.getName();
        fileInfo.fileName = file.getName();
        // 非 android_ 开头的文件改用生成的 mp4 文件名保存
        if (file.getName().startsWith("android_")) {
            fileInfo.saveName = file.getName();
        } else {
            // For example, clip.mov is saved under a generated name plus ".mp4", while
            // android_123.mp4 keeps its own name.
            savedName = StringUtils.concat(StringUtils.generateName(), ".mp4");
            fileInfo.saveName = savedName;
        }
        UploadManager.setFileInfo(fileInfo);
        // savedName is reassigned above, so this effectively final copy is what the anonymous
        // listener can capture.
        String uploadName = savedName;
        UploadManager.upload(BaseAppContext.instance, wsToken, file, null, new UploadListener() {
            @Override
            public void onFailure(UploadError error) {
                Logger.log("VideoUploadWSImpl", "-------上传视频失败------>" + error
                        .toString());
                Message msg = new Message();
                msg.what = msgError;
                msg.obj = error.toString();
                handler.sendMessage(msg);
            }

            @Override
            public void onSuccess(int code, org.json.JSONObject result) {
                Logger.log("VideoUploadWSImpl", "-------上传视频成功------>" + file.getName());
                try {
                    // The task URL becomes the save name chosen above, which differs from the
                    // local name for files without the android_ prefix.
                    task.setUrl(uploadName);
                    // With a result file, success waits for the image upload, whose listener posts
                    // msgFinish; otherwise the video alone finishes the task.
                    if (task.getResult() != null) {
                        uploadImage(task.getResult());
                    } else {
                        Message msg = new Message();
                        msg.what = msgFinish;
                        msg.obj = result.toString();
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    // Any exception while chaining is reported as a failure, with the server reply
                    // as the message object.
                    Message msg = new Message();
                    msg.what = msgError;
                    msg.obj = result.toString();
                    handler.sendMessage(msg);
                }
            }
        });
    }

    @Override
    public void start(UploadTask task, UploadCallback callback) {
        // Null arguments return at once, without any callback.
        if (task == null || callback == null) {
            return;
        }
        this.task = task;
        this.callback = callback;
        // The fetch runs only when the URL or video token is missing; both branches then configure
        // the session, reset attempt and upload the source.
        if (TextUtils.isEmpty(wsUrl) || TextUtils.isEmpty(wsToken)) {
            CommonHttpUtil.getWangSuToken(new HttpCallback() {
                @Override
                public void onError() {
                    super.onError();
                    handler.sendEmptyMessage(msgError);
                }

                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    // A nonzero code or a missing first info entry ends the flow here as a
                    // failure.
                    if (code != 0 || info == null || info.length <= 0 || info[0] == null) {
                        handler.sendEmptyMessage(msgError);
                        return;
                    }
                    try {
                        // info[0] is a JSON object that carries the video token, the image token
                        // and the upload URL under the keys read below.
                        com.alibaba.fastjson.JSONObject obj = JSON.parseObject(info[0]);
                        WsVideoUploader.this.wsToken = obj.getString("shortvideo_wsUploadToken");
                        WsVideoUploader.this.wsUploadToken = obj.getString("wsUploadToken");
                        // Only a mask is logged, never the token itself.
                        Logger.log("VideoUploadWSImpl", "-------上传的token------>" + (TextUtils.isEmpty(wsToken) ? "" : "***"));
                        WsVideoUploader.this.wsUrl = obj.getString("wsUploadUrl");
                        Logger.log("VideoUploadWSImpl", "-------上传的mUrl------>" + wsUrl);
                        startSession(wsUrl);
                        attempt = 0;
                        // Reads the field when the reply arrives, so it uploads whichever task the
                        // latest start() stored.
                        uploadVideo(WsVideoUploader.this.task.getSource());
                    } catch (JSONException e) {
                        // A malformed reply is logged and reported as a failure.
                        ExceptionLogger.log("VideoUploadWSImpl:", e);
                        handler.sendEmptyMessage(msgError);
                    }

                }
            });
        } else {
            startSession(wsUrl);
            attempt = 0;
            uploadVideo(this.task.getSource());
        }
    }


    @Override
    public void cancel() {
        // Cancels every UploadManager upload in the app context, then the tagged uploads, then the
        // pending token request by its tag.
        UploadManager.cancelAll(BaseAppContext.instance);
        UploadManager.cancelByTag(BaseAppContext.instance, "VideoUploadWSImpl");
        UploadManager.cancelByTag(BaseAppContext.instance, "uploadWaterFile");
        CommonHttpUtil.cancel("getWangSuToken");
        // With the callback nulled, the handler drops results that are still queued or that arrive
        // after cancel.
        this.callback = null;
    }

    /**
     * Fills the same three fields as the token reply in start(), so a later start() skips the HTTP
     * fetch; it does not configure the session.
     */
    public void parseToken(com.alibaba.fastjson.JSONObject obj) {
        wsToken = obj.getString("shortvideo_wsUploadToken");
        wsUploadToken = obj.getString("wsUploadToken");
        Logger.log("VideoUploadWSImpl", "-------上传的token------>" + (TextUtils.isEmpty(wsToken) ? "" : "***"));
        wsUrl = obj.getString("wsUploadUrl");
        Logger.log("VideoUploadWSImpl", "-------上传的mUrl------>" + wsUrl);
    }
}
