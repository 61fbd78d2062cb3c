/*
 * The app's uploader: asks the app server for the storage service's upload URL and tokens
 * (getWangSuToken), then uploads the items one after the other through transfer.UploadManager with
 * the image token, images made smaller first when asked. Each item keeps its outcome and the name
 * (URL) the service replied with; the callback hears the items on the main thread once all are
 * done. getResult gives the token reply, which the video uploader reuses.
 */
package app.upload2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import error.UploadError;
import listener.UploadListener;
import transfer.UploadFileInfo;

/**
 * Uploads files to the storage service.
 */
public class UploadManager implements Uploader {

    /** Longest side, in pixels, of an image made smaller before upload. */
    private static final int MAX_IMAGE_SIDE = 1280;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private JSONObject result;
    private UploadCallback callback;
    private volatile int generation;

    /** Creates the uploader for {@code context}. */
    public UploadManager(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    /** Returns the token reply of the last upload, or null. */
    public JSONObject getResult() {
        return result;
    }

    @Override
    public void upload(final List<UploadItem> items, final boolean compress, UploadCallback uploadCallback) {
        final int run = ++generation;
        this.callback = uploadCallback;
        if (items == null || items.isEmpty()) {
            finish(items, true);
            return;
        }
        CommonHttpUtil.getWangSuToken(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (run != generation) {
                    return;
                }
                if (code != 0 || info == null || info.length == 0 || TextUtils.isEmpty(info[0])) {
                    finish(items, false);
                    return;
                }
                result = JSON.parseObject(info[0]);
                transfer.UploadManager.setUploadUrl(result.getString("wsUploadUrl"));
                uploadFrom(items, 0, compress, result.getString("wsUploadToken"));
            }

            @Override
            public void onError() {
                super.onError();
                if (run != generation) {
                    return;
                }
                finish(items, false);
            }
        });
    }

    /** Uploads the items from {@code index} on, one after the other. */
    private void uploadFrom(final List<UploadItem> items, final int index, final boolean compress, final String token) {
        if (callback == null) {
            return;
        }
        if (index >= items.size()) {
            boolean all = true;
            for (UploadItem item : items) {
                all &= item.isSuccess();
            }
            finish(items, all);
            return;
        }
        final UploadItem item = items.get(index);
        File file = item.getOriginFile();
        if (compress) {
            file = smallerImage(file);
            item.setCompressFile(file);
        }
        UploadFileInfo info = new UploadFileInfo();
        info.fileName = item.getOriginFile().getName();
        info.saveName = System.currentTimeMillis() + "_" + item.getOriginFile().getName();
        transfer.UploadManager.setFileInfo(info);
        final String saveName = info.saveName;
        final int run = generation;
        transfer.UploadManager.upload(context, token, file, null, new UploadListener() {
            @Override
            public void onSuccess(int code, org.json.JSONObject reply) {
                if (run != generation) {
                    return;
                }
                item.setSuccess(true);
                String url = reply.optString("url");
                item.setRemoteName(TextUtils.isEmpty(url) ? saveName : url);
                uploadFrom(items, index + 1, compress, token);
            }

            @Override
            public void onFailure(UploadError error) {
                if (run != generation) {
                    return;
                }
                item.setSuccess(false);
                uploadFrom(items, index + 1, compress, token);
            }
        });
    }

    /**
     * Returns a copy of {@code file} whose longest side is at most MAX_IMAGE_SIDE, as JPEG, or the
     * file itself when it is no image, is small enough or cannot be written.
     */
    private File smallerImage(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        int side = Math.max(bounds.outWidth, bounds.outHeight);
        if (bounds.outWidth <= 0 || side <= MAX_IMAGE_SIDE || context == null) {
            return file;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while ((side + options.inSampleSize - 1) / options.inSampleSize > MAX_IMAGE_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file;
        }
        File out = new File(context.getCacheDir(), "upload_" + file.getName() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
            return out;
        } catch (IOException e) {
            return file;
        } finally {
            bitmap.recycle();
        }
    }

    /** Hands the items to the callback on the main thread, once. */
    private void finish(final List<UploadItem> items, final boolean allSuccess) {
        final UploadCallback cb = callback;
        callback = null;
        if (cb != null) {
            main.post(() -> cb.onResult(items, allSuccess));
        }
    }

    @Override
    public void cancel() {
        callback = null;
        transfer.UploadManager.cancelAll(context);
    }
}
