/*
 * Downloads one file (start-up ad pictures and videos) into a folder, telling the listener of the
 * progress (percent), the finished file or the error. The tag names the request so that it can be
 * cancelled.
 */
package com.nornelio.common.utils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

public class FileDownloader {

    /** Downloads the url into dir/fileName. */
    public void download(String tag, File dir, String fileName, String url, final DownloadListener listener) {
        OkGo.<File>get(url).tag(tag).execute(new FileCallback(dir.getAbsolutePath(), fileName) {
            @Override
            public void onSuccess(Response<File> response) {
                if (listener != null) {
                    listener.onSuccess(response.body());
                }
            }

            @Override
            public void onError(Response<File> response) {
                if (listener != null) {
                    listener.onError(response.getException());
                }
            }

            @Override
            public void downloadProgress(Progress progress) {
                if (listener != null) {
                    listener.onProgress((int) (progress.fraction * 100));
                }
            }
        });
    }

    /** Told of a download's progress and end. */
    public interface DownloadListener {
        /** The file is complete. */
        void onSuccess(File file);

        /** The download failed. */
        void onError(Throwable e);

        /** Percent downloaded. */
        void onProgress(int progress);
    }
}
