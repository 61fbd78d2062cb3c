/*
 * Runs on the repository's handler thread and gives the callback the repository's full province
 * list, skipping a null callback.
 */
package com.nornelio.common.utils;

class OnLoadedRunnable implements Runnable {
    final CityLoadRunnable loader;

    OnLoadedRunnable(CityLoadRunnable loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if (this.loader.callback != null) {
            this.loader.callback.callback(this.loader.repository.provinces);
        }
    }
}
