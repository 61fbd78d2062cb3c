/*
 * Holds the state of one upload: the source file, an optional result file uploaded after it, an
 * optional thumbnail, and the token and URL that the uploader fills in as each step succeeds.
 */
package app.upload;

import java.io.File;

/**
 * 上传任务类
 */
public class UploadTask {

    private File source;
    private File result;
    private File thumb;

    private String token;
    private String url;

    public UploadTask(File source, File result) {
        this.source = source;
        this.result = result;
    }

    /**
     * Deletes only the result and thumbnail files; the source file stays on disk.
     */
    public void clear() {
        if (this.thumb != null && this.thumb.exists()) {
            this.thumb.delete();
        }
        if (this.result != null && this.result.exists()) {
            this.result.delete();
        }
    }


    public File getResult() {
        return result;
    }

    public String getToken() {
        // Never returns null; an unset token reads as an empty string.
        return token == null ? "" : token;
    }

    public String getUrl() {
        return url;
    }

    public File getSource() {
        return source;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setThumb(File f) {
        this.thumb = f;
    }
}
