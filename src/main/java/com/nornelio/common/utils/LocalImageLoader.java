/*
 * Lists JPEG and PNG images from MediaStore on a new thread and hands the list to a callback
 * through a Handler. The rows are sorted by modification time and then reversed, so the newest
 * image comes first. Each row becomes a ChooseImageBean that holds a File and the image's content
 * URI. cancel stops the query loop, drops pending results and forgets the callback, so nothing is
 * delivered afterwards.
 */
package com.nornelio.common.utils;

import picker.ResultCallback;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import com.nornelio.common.BaseAppContext;
import com.nornelio.common.bean.ChooseImageBean;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocalImageLoader {

    private static final Uri FILES_URI = MediaStore.Files.getContentUri("external");

    /**
     * Only its entries are used, as column names; the query itself passes a null projection and so
     * gets every column.
     */
    private static final String[] PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.WIDTH,
            MediaStore.Files.FileColumns.HEIGHT,
            MediaStore.Files.FileColumns.DURATION,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
    };

    /**
     * 是否是android10以上系统
     */
    private boolean isAndroidQ = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q;

    /**
     * Set by loadImages and cleared by cancel; deliverResult calls it only while it is set and
     * cancel has not run.
     */
    private ResultCallback<List<ChooseImageBean>> callback;
    private ContentResolver resolver;
    private ResultHandler handler;
    private volatile boolean cancelled;

    public LocalImageLoader() {
        resolver = BaseAppContext.instance.getContentResolver();
        // ResultHandler uses the no-argument Handler constructor, which binds to the looper of the
        // constructing thread. The loader must therefore be built on a looper thread, and the
        // callback runs on that thread.
        handler = new ResultHandler(this);
    }

    private List<ChooseImageBean> queryImages() {
        List<ChooseImageBean> mQueryMedias = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Two placeholders matched by the two MIME types in selectionArgs, giving JPEG or PNG
            // rows only.
            String selection = MediaStore.Files.FileColumns.MIME_TYPE + "=? or "
                    + MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            String[] selectionArgs = {"image/jpeg", "image/png"};
            cursor = resolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    null,
                    selection,
                    selectionArgs,
                    MediaStore.Images.Media.DATE_MODIFIED);
            if (cursor != null) {

                // Checking cancelled before each row lets cancel end a long scan early; the
                // partial list is then discarded by deliverResult.
                while (!cancelled && cursor.moveToNext()) {
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow(PROJECTION[0]));
                    Uri contentUri;
                    String path = "";
                    // From Android 10 on, the path is the files content URI with the row id
                    // appended as the last segment, in place of the DATA column; the File only
                    // wraps that string.
                    if (isAndroidQ) {
                        path = buildFileUri(id);
                    } else {
                        path = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[1]));
                    }
                    File file = new File(path);
                    file.canRead();
                    file.length();
                    contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                    ChooseImageBean bean = new ChooseImageBean(1, file);
                    bean.setImageuri(contentUri);
                    mQueryMedias.add(bean);
                }

            }
        } catch (Exception e) {
            // A failing query or row ends the scan; the rows read so far are still returned.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        //倒叙排列
        Collections.reverse(mQueryMedias);

        return mQueryMedias;
    }

    private String buildFileUri(long id) {
        Uri uri = FILES_URI.buildUpon()
                .appendPath(String.valueOf(id))
                .build();
        return uri.toString();
    }

    /**
     * A null callback is ignored; each call replaces the stored callback and starts a new thread.
     */
    public void loadImages(final ResultCallback<List<ChooseImageBean>> cb) {
        if (cb == null) {
            return;
        }
        callback = cb;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The query runs off the calling thread; the result goes back through handler to
                // the thread that built the loader.
                if (handler != null) {
                    List<ChooseImageBean> results = queryImages();
                    Message m = Message.obtain();
                    m.obj = results;
                    handler.sendMessage(m);
                }
            }
        }).start();
    }

    /**
     * Drops the result once cancel has run, even if the message was already queued.
     */
    public void deliverResult(List<ChooseImageBean> results) {
        if (!cancelled && callback != null) {
            callback.callback(results);
        }
    }

    /**
     * Clearing the handler removes queued results and drops its owner, so a query still running
     * delivers nothing.
     */
    public void cancel() {
        cancelled = true;
        if (handler != null) {
            handler.clear();
        }
        callback = null;
    }

    /**
     * Static, so the handler does not hold the loader as an enclosing instance; owner is cleared
     * by clear.
     */
    private static class ResultHandler extends Handler {

        private LocalImageLoader owner;

        public ResultHandler(LocalImageLoader owner) {
            WeakReference<LocalImageLoader> weakReference = new WeakReference<LocalImageLoader>(owner);
            this.owner = weakReference.get();
        }

        public void clear() {
            removeCallbacksAndMessages(null);
            owner = null;
        }

        @Override
        public void handleMessage(Message msg) {
            // Every message comes from loadImages and carries the list in obj.
            final List<ChooseImageBean> results = (List<ChooseImageBean>) msg.obj;
            final LocalImageLoader loader = owner;
            if (loader != null && results != null) {
                loader.deliverResult(results);
            }
        }
    }
}
