/*
 * Names of a file to upload to the storage service: its local name and the name it is saved under.
 */
package transfer;

/**
 * The names of an upload.
 */
public class UploadFileInfo {

    /** The local file name. */
    public String fileName;
    /** The name the file is saved under on the storage service. */
    public String saveName;
}
