/*
 * Error of a file upload: the HTTP status (or -1 when no reply came) and a message.
 */
package error;

/**
 * Describes why an upload failed.
 */
public class UploadError {

    private final int code;
    private final String message;

    /** Creates the error. */
    public UploadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** Returns the HTTP status, or -1 when no reply came. */
    public int getCode() {
        return code;
    }

    /** Returns the message. */
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "UploadError{code=" + code + ", message=" + message + "}";
    }
}
