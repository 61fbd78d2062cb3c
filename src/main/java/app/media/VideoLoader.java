/*
 * Lists local .mp4 videos from the MediaStore and registers saved videos there. loadVideos runs
 * queryVideos on a new thread and posts the list to a Handler built in the constructor, so the
 * callback runs on the constructing thread's Looper. cancel() stops the scan through the cancelled
 * flag, drops the callback and queued messages, and nulls the handler. cancelled is never reset,
 * so the loader cannot be reused after that. The static helpers insert MediaStore rows for a file
 * path, and on Android 10+ they stream the file bytes into the new entry through copyFileTo.
 */
package app.media;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.nornelio.common.BaseAppContext;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.video.bean.VideoChooseBean;
import picker.ResultCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class VideoLoader {

    private ContentResolver resolver;
    private Handler handler;

    private ResultCallback<List<VideoChooseBean>> callback;

    private boolean cancelled;

    @SuppressLint("HandlerLeak")
    public VideoLoader() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The cast relies on loadVideos being the only sender, which always puts a List in
                // msg.obj.
                if (callback != null && msg != null) {
                    callback.callback((List<VideoChooseBean>) msg.obj);
                }
            }
        };
        resolver = BaseAppContext.instance.getContentResolver();
    }

    /**
     * Copies the whole file to out and closes both streams, returning true. The caller's stream is
     * closed here only after a full copy; a missing file or any exception returns false.
     */
    public static boolean copyFileTo(String oldPath, OutputStream out) {
        Logger.logError("saveVideoInfo", "oldPath = " + oldPath);
        try {
            int bytesread;
            File oldfile = new File(oldPath);
            // 当前文件存在，才进行写入
            if (oldfile.exists()) {
                InputStream inStream = new FileInputStream(oldPath);
                try {
                    byte[] buffer = new byte[1444];
                    // read returns -1 at end of file, and each pass writes only bytesread bytes, so
                    // the last short chunk is written without padding.
                    while ((bytesread = inStream.read(buffer)) != -1) {
                        out.write(buffer, 0, bytesread);
                    }
                } finally {
                    inStream.close();
                }
                out.close();
                return true;
            } else {
                Logger.logError("saveVideoInfo", String.format("文件(%s)不存在。", oldPath));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Builds one bean per usable external video row. Any exception ends the scan and returns what
     * was collected so far, possibly an empty list.
     */
    private List<VideoChooseBean> queryVideos() {
        List<VideoChooseBean> items = new ArrayList<>();
        String[] projection = new String[]{
                MediaStore.Video.VideoColumns._ID,
                MediaStore.Video.VideoColumns.DATA,
                MediaStore.Video.VideoColumns.DISPLAY_NAME,
                MediaStore.Video.VideoColumns.DURATION};
        Cursor cursor = null;
        try {
            cursor = resolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    null);
            if (cursor != null) {
                String videoPath;
                // Checking cancelled on every row lets cancel() cut the scan short; the partial
                // list is still returned.
                while (!cancelled && cursor.moveToNext()) {
                    //过滤损坏视频
                    videoPath = cursor.getString(cursor.getColumnIndex("_data"));
                    File videoFile = new File(videoPath);
                    if (videoFile.length() == 0) {
                        continue;
                    }
                    // 跳过时长无效的视频
                    long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION));
                    if (duration <= 0) {
                        continue;
                    }
                    String videoName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DISPLAY_NAME));
                    // The suffix test is case-sensitive, so "clip.MP4" is skipped.
                    if (TextUtils.isEmpty(videoName) || !videoName.endsWith(".mp4")) {
                        continue;
                    }
                    VideoChooseBean video = new VideoChooseBean();

                    video.setVideoPath(videoPath);
                    video.setDuration(duration);
                    video.setVideoName(videoName);

                    long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns._ID));
                    // Builds the content Uri from the row id; for example, id 42 gives
                    // EXTERNAL_CONTENT_URI followed by "/42".
                    Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                    video.setUri(uri);

                    video.setDurationString(StringUtils.formatDuration(duration));
                    items.add(video);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return items;
    }

    /**
     * Adds a MediaStore row pointing at an existing file path without copying any data. The file
     * name is used for both title and display name, and the current time for all three dates;
     * failures are only printed.
     */
    public static void insertVideo(Context context, String videoPath, long duration) {
        try {
            File file = new File(videoPath);
            String fileName = file.getName();
            long dateTaken = System.currentTimeMillis();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.VideoColumns.TITLE, fileName);
            values.put(MediaStore.Video.VideoColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.Video.VideoColumns.DATE_MODIFIED, dateTaken / 1000);
            values.put(MediaStore.Video.VideoColumns.DATE_ADDED, dateTaken / 1000);
            values.put(MediaStore.Video.VideoColumns.DATA, videoPath);
            values.put(MediaStore.Video.VideoColumns.SIZE, file.length());
            values.put(MediaStore.Video.VideoColumns.DATE_TAKEN, dateTaken);
            values.put(MediaStore.Video.VideoColumns.MIME_TYPE, "video/mp4");
            values.put(MediaStore.Video.VideoColumns.DURATION, duration);
            ContentResolver resolver = context.getContentResolver();
            resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts a row like insertVideo but without DURATION, and a missing file is only logged. It
     * returns true once the insert and the broadcast return, even if copyFileTo reports false; it
     * returns false only when an exception reaches the outer catch.
     */
    public static boolean saveVideoToGallery(Context context, String videoPath) {
        try {
            File file = new File(videoPath);
            if (!file.exists()) {
                Logger.logError("saveVideoInfo", "not exists");
            }
            Logger.logError("saveVideoInfo", "=====  " + file.length());
            String videoFileName = file.getName();
            long dateTaken = System.currentTimeMillis();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.VideoColumns.TITLE, videoFileName);
            values.put(MediaStore.Video.VideoColumns.DISPLAY_NAME, videoFileName);
            values.put(MediaStore.Video.VideoColumns.DATE_MODIFIED, dateTaken / 1000);
            values.put(MediaStore.Video.VideoColumns.DATE_ADDED, dateTaken / 1000);
            values.put(MediaStore.Video.VideoColumns.DATA, videoPath);
            values.put(MediaStore.Video.VideoColumns.SIZE, file.length());
            values.put(MediaStore.Video.VideoColumns.DATE_TAKEN, dateTaken);
            values.put(MediaStore.Video.VideoColumns.MIME_TYPE, "video/mp4");

            Uri uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

            // Android 10 及以上通过 MediaStore 输出流写入文件内容
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
                try {
                    OutputStream outputStream = context.getContentResolver().openOutputStream(uri);
                    if (!copyFileTo(videoPath, outputStream) && outputStream != null) {
                        outputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            //通知刷新相册数据库
            context.sendBroadcast(new
                    Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return true;
        } catch (Exception e) {
            Logger.logError("saveVideoInfo", e.toString());
            return false;
        }
    }

    /**
     * A null callback is ignored. Otherwise it replaces any earlier one, so the result of every
     * load still running goes to the latest caller.
     */
    public void loadVideos(ResultCallback<List<VideoChooseBean>> callback) {
        if (callback == null) {
            return;
        }
        this.callback = callback;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Handler h = handler;
                if (h != null) {
                    List<VideoChooseBean> items = queryVideos();
                    Message msg = Message.obtain();
                    msg.obj = items;
                    h.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * Removing queued messages along with the callback keeps a result that was already posted from
     * reaching the old caller.
     */
    public void cancel() {
        this.cancelled = true;
        this.callback = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }

}
