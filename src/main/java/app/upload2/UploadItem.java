/*
 * One file to upload with its type (0 image, 2 audio, 3 log, ...), the smaller copy made of an
 * image before upload, and after the upload whether it succeeded and the name (URL) the storage
 * service keeps it under. Screens may also tag an item
 * with their own object.
 */
package app.upload2;

import java.io.File;

/**
 * A file to upload and its outcome.
 */
public class UploadItem {

    private final File originFile;
    private File compressFile;
    private int type;
    private Object tag;
    private boolean success;
    private String remoteName;

    /** Creates the item of {@code file} with its {@code type}. */
    public UploadItem(File file, int type) {
        this.originFile = file;
        this.type = type;
    }

    /** Returns the local file. */
    public File getOriginFile() {
        return originFile;
    }

    /** Returns the file that was uploaded in place of the original when compressing, null until then. */
    public File getCompressFile() {
        return compressFile;
    }

    /** Sets the file uploaded in place of the original. */
    public void setCompressFile(File compressFile) {
        this.compressFile = compressFile;
    }

    /** Returns the type. */
    public int getType() {
        return type;
    }

    /** Sets the type. */
    public void setType(int type) {
        this.type = type;
    }

    /** Returns the screen's tag. */
    public Object getTag() {
        return tag;
    }

    /** Sets the screen's tag. */
    public void setTag(Object tag) {
        this.tag = tag;
    }

    /** Returns whether the upload succeeded. */
    public boolean isSuccess() {
        return success;
    }

    /** Sets whether the upload succeeded. */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    /** Returns the name (URL) the storage service keeps the file under, null before a success. */
    public String getRemoteName() {
        return remoteName;
    }

    /** Sets the name (URL) the storage service keeps the file under. */
    public void setRemoteName(String remoteName) {
        this.remoteName = remoteName;
    }

    @Override
    public String toString() {
        return "UploadItem{file=" + originFile + ", type=" + type + ", success=" + success
                + ", remoteName=" + remoteName + "}";
    }
}
