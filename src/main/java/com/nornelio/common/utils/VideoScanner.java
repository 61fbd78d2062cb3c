/*
 * Lists playable mp4 videos from the device's media store on a background thread and hands the
 * list back through a Handler. It can also register a newly written video file with the media
 * store. requestVideos starts the thread, loadVideos queries and filters the rows, and the Handler
 * passes the result to the stored callback. release sets the cancel flag that stops the row loop,
 * drops the callback and clears pending messages, so no queued result is delivered after it.
 */
package com.nornelio.common.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;

import picker.ResultCallback;

import com.nornelio.common.BaseAppContext;
import com.nornelio.common.bean.ChooseVideoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoScanner {
    private ContentResolver resolver = BaseAppContext.instance.getContentResolver();
    private boolean cancelled;
    private ResultCallback<List<ChooseVideoBean>> callback;
    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that builds the
     * scanner and delivers results there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (callback != null && msg != null) {
                callback.callback((List<ChooseVideoBean>) msg.obj);
            }
        }
    };

    /**
     * Fills the row from the file itself: the name for title and display name, its current length
     * as size, the current time for all three dates, and a fixed mp4 MIME type. Any exception from
     * building or inserting the row is printed and ignored.
     */
    public static void insertVideo(Context context, String filePath, long duration) {
        try {
            File file = new File(filePath);
            String fileName = file.getName();
            long currentTime = System.currentTimeMillis();
            ContentValues videoContentValues = new ContentValues();
            videoContentValues.put(MediaStore.Video.Media.TITLE, fileName);
            videoContentValues.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
            videoContentValues.put(MediaStore.Video.Media.DATE_MODIFIED, currentTime / 1000);
            videoContentValues.put(MediaStore.Video.Media.DATE_ADDED, currentTime / 1000);
            videoContentValues.put(MediaStore.Video.Media.DATA, filePath);
            videoContentValues.put(MediaStore.Video.Media.SIZE, file.length());
            videoContentValues.put(MediaStore.Video.Media.DATE_TAKEN, currentTime);
            videoContentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            videoContentValues.put(MediaStore.Video.Media.DURATION, duration);
            ContentResolver contentResolver = context.getContentResolver();
            Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            contentResolver.insert(videoUri, videoContentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rows come newest first by modification date. A row is skipped when its file cannot be read
     * or is empty, when its duration is zero or less, or when its display name does not end in
     * ".mp4"; the match is case-sensitive, so ".MP4" is dropped. If an exception occurs partway,
     * the rows collected so far are still returned and the cursor is closed.
     */
    private List<ChooseVideoBean> loadVideos() {
        List<ChooseVideoBean> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            String[] IMAGE_PROJECTION = new String[]{
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.DATE_MODIFIED,
            };
            cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, null, null, MediaStore.Video.Media.DATE_MODIFIED + " DESC");
            if (cursor != null) {
                // Checking cancelled on each row lets release stop a long scan between rows.
                while (!cancelled && cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                    File videoFile = new File(path);
                    boolean canReadVideo = videoFile.canRead();
                    long videoLength = videoFile.length();
                    if (!canReadVideo || videoLength == 0) {
                        continue;
                    }

                    long durationLong = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                    if (durationLong <= 0) {
                        continue;
                    }

                    String displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                    if (TextUtils.isEmpty(displayName) || !displayName.endsWith(".mp4")) {
                        continue;
                    }

                    ChooseVideoBean videoEntry = new ChooseVideoBean(1);
                    videoEntry.setVideoFile(videoFile);
                    videoEntry.setDuration(durationLong);
                    videoEntry.setVideoName(displayName);
                    videoEntry.setDurationString(StringUtils.formatDuration(durationLong));
                    result.add(videoEntry);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * A null callback is ignored without starting a thread; a second call replaces the callback,
     * so only the last caller receives results.
     */
    public void requestVideos(ResultCallback<List<ChooseVideoBean>> callback) {
        if (callback == null) {
            return;
        }
        this.callback = callback;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Handler localHandler = handler;
                if (localHandler != null) {
                    List<ChooseVideoBean> result = loadVideos();
                    Message msg = Message.obtain();
                    msg.obj = result;
                    localHandler.sendMessage(msg);
                }
            }
        }).start();
    }

    public void release() {
        cancelled = true;
        callback = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }
}
