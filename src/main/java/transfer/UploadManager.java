/*
 * Uploads files to the storage service whose URL and token come from the app server
 * (getWangSuToken): a multipart POST to the upload URL with the token, the file's names and the
 * file, retried after the set UploadConfig's interval, as many times as it says, when the connection fails. The listener hears the
 * HTTP status and the JSON reply, or an UploadError. Calls run on a background thread and can be
 * cancelled all at once or by tag.
 */
package transfer;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.config.UploadConfig;
import error.UploadError;
import listener.UploadListener;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Storage service uploads.
 */
public final class UploadManager {

    private static String uploadUrl;
    private static UploadConfig config = UploadConfig.create();
    private static UploadFileInfo fileInfo;
    private static OkHttpClient client;

    private UploadManager() {
    }

    /** Sets the URL uploads are posted to. */
    public static synchronized void setUploadUrl(String url) {
        uploadUrl = url;
    }

    /** Sets the retry and timeout settings of the next uploads. */
    public static synchronized void setConfig(UploadConfig uploadConfig) {
        config = uploadConfig == null ? UploadConfig.create() : uploadConfig;
        if (client != null) {
            client = new OkHttpClient.Builder()
                    .dispatcher(client.dispatcher())
                    .connectTimeout(config.getTimeout(), TimeUnit.MILLISECONDS)
                    .readTimeout(config.getTimeout(), TimeUnit.MILLISECONDS)
                    .writeTimeout(config.getTimeout(), TimeUnit.MILLISECONDS)
                    .build();
        }
    }

    /** Sets the names of the next upload. */
    public static synchronized void setFileInfo(UploadFileInfo info) {
        fileInfo = info;
    }

    /**
     * Uploads {@code file} with {@code token} under the names set last, adding {@code params} (may
     * be null) as form fields; {@code listener} hears the outcome on a background thread.
     */
    public static synchronized void upload(Context context, String token, File file,
                                           Map<String, String> params, UploadListener listener) {
        if (uploadUrl == null || file == null || !file.exists()) {
            listener.onFailure(new UploadError(-1, uploadUrl == null ? "no upload url" : "no file"));
            return;
        }
        UploadFileInfo info = fileInfo;
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token == null ? "" : token)
                .addFormDataPart("fileName", info != null && info.fileName != null ? info.fileName : file.getName())
                .addFormDataPart("saveName", info != null && info.saveName != null ? info.saveName : file.getName())
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                body.addFormDataPart(e.getKey(), e.getValue());
            }
        }
        Request request = new Request.Builder().url(uploadUrl).post(body.build()).build();
        final OkHttpClient http = client();
        final int retries = Math.max(0, config.getRetries());
        final long interval = Math.max(0, config.getInterval());
        new Thread(() -> send(http, request, retries, interval, listener), "upload").start();
    }

    private static void send(OkHttpClient http, Request request, int retries, long interval, UploadListener listener) {
        for (int attempt = 0; ; attempt++) {
            Call call = http.newCall(request);
            try (Response response = call.execute()) {
                String text = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    listener.onFailure(new UploadError(response.code(), text));
                    return;
                }
                JSONObject json;
                try {
                    json = text.isEmpty() ? new JSONObject() : new JSONObject(text);
                } catch (JSONException e) {
                    listener.onFailure(new UploadError(response.code(), "bad reply: " + text));
                    return;
                }
                listener.onSuccess(response.code(), json);
                return;
            } catch (IOException e) {
                if (call.isCanceled() || attempt >= retries) {
                    listener.onFailure(new UploadError(-1, String.valueOf(e.getMessage())));
                    return;
                }
                try {
                    Thread.sleep(interval);
                } catch (InterruptedException ie) {
                    listener.onFailure(new UploadError(-1, "interrupted"));
                    return;
                }
            }
        }
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(config.getTimeout(), TimeUnit.MILLISECONDS)
                    .readTimeout(config.getTimeout(), TimeUnit.MILLISECONDS)
                    .writeTimeout(config.getTimeout(), TimeUnit.MILLISECONDS)
                    .build();
        }
        return client;
    }

    /** Cancels every running upload. */
    public static synchronized void cancelAll(Context context) {
        if (client != null) {
            client.dispatcher().cancelAll();
        }
    }

    /** Cancels the running uploads whose request carries {@code tag}. */
    public static synchronized void cancelByTag(Context context, String tag) {
        if (client == null || tag == null) {
            return;
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
