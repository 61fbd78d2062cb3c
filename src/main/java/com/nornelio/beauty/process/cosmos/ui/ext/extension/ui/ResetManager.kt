/*
 * Takes the picked sticker off: clears the sticker tab's selection and tells onReset.
 */
package com.nornelio.beauty.process.cosmos.ui.ext.extension.ui

import com.nornelio.beauty.process.cosmos.ui.ext.config_type.StickerTabData

class ResetManager {

    /** Told after a reset. */
    var onReset: (() -> Unit)? = null

    /** Clears the sticker tab's picked item. */
    fun applyReset(tab: StickerTabData) {
        tab.nowSelectPosition = -1
        onReset?.invoke()
    }
}
