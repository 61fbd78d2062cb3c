/*
 * Upload settings with defaults: five retries, a 30 * 1000 timeout, a 15 * 1000 interval and one
 * parallel upload. Only the retry count can be changed after creation.
 */
package app.config;

public class UploadConfig {

    private int retries = 5;
    private int timeout = 30 * 1000;
    private int interval = 15 * 1000;
    private int parallel = 1;

    public static UploadConfig create() {
        return new UploadConfig();
    }

    public int getInterval() {
        return interval;
    }

    public int getRetries() {
        return retries;
    }

    public int getParallel() {
        return parallel;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }
}
