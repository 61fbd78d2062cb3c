/*
 * Keeps the gift file downloads running for the screens that show gifts. A live room starts it
 * when it opens and the main screen refreshes it on every resume: both make sure
 * GiftDownloadManager takes new downloads again after it has been released.
 */
package app.livechat;

import com.nornelio.common.utils.GiftDownloadManager;

public class GiftTracker {

    private static volatile GiftTracker instance;

    private GiftTracker() {
    }

    /** @return the one tracker of the process */
    public static GiftTracker getInstance() {
        if (instance == null) {
            synchronized (GiftTracker.class) {
                if (instance == null) {
                    instance = new GiftTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Called when a live room opens: lets the download manager take gift downloads.
     */
    public void start() {
        GiftDownloadManager.getInstance().resume();
    }

    /**
     * Called when the main screen resumes: same as start, for gifts shown outside a room.
     */
    public void refresh() {
        GiftDownloadManager.getInstance().resume();
    }
}
