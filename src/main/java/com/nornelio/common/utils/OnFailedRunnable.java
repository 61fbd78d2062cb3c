/*
 * Runs on the repository's handler thread and reports a failed load by giving the callback null,
 * skipping a null callback.
 */
package com.nornelio.common.utils;

class OnFailedRunnable implements Runnable {
    final CityLoadRunnable loader;

    OnFailedRunnable(CityLoadRunnable loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if (this.loader.callback != null) {
            this.loader.callback.callback(null);
        }
    }
}
