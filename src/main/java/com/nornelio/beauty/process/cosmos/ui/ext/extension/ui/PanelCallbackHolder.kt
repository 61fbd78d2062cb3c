/*
 * Keeps two optional integer callbacks and fires them together.
 */
package com.nornelio.beauty.process.cosmos.ui.ext.extension.ui

class PanelCallbackHolder {
    private var pairCallback: ((Int, Int) -> Unit)? = null
    private var singleCallback: ((Int) -> Unit)? = null

    fun setPairCallback(callback: ((Int, Int) -> Unit)?) {
        pairCallback = callback
    }

    fun setSingleCallback(callback: ((Int) -> Unit)?) {
        singleCallback = callback
    }

    /**
     * Runs only when a pair callback is set: the single callback gets 1 first, then the pair gets
     * (1, 1). A single callback on its own never fires.
     */
    fun notifyCallbacks() {
        pairCallback?.let { cb ->
            singleCallback?.invoke(1)
            cb(1, 1)
        }
    }
}
