/*
 * The gift download manager (GiftDownloadManager) under the name some screens use: getInstance,
 * its listeners and tasks are the manager's.
 */
package com.nornelio.common.utils;

public final class GiftDownloader extends GiftDownloadManager {

    private GiftDownloader() {
        super();
    }
}
