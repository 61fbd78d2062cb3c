/*
 * Relays sticker events to the owner's listener, turning a detection into onResult and a clear
 * into onReady.
 */
package com.cm.beauty.sticker

import app.module.body.PixelRect

/**
 * Forwards sticker detection callbacks to the [StickerModule.listener] of its owner, if one is set.
 */
class StickerCallbackForwarder(
    private val owner: StickerModule
) : StickerModule.StickerListener {

    override fun onStickerCleared() {
        // The listener is read on every call, so one set later still gets events; while it is
        // null, events are dropped.
        owner.listener?.onReady()
    }

    override fun onStickerDetected(name: String, rect: PixelRect) {
        owner.listener?.onResult(name, rect)
    }
}
