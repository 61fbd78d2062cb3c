/*
 * The sticker tab (id 6) of the sticker panel: a tab whose picked sticker a reset takes off.
 */
package com.nornelio.beauty.process.cosmos.ui.ext.config_type

class StickerTabData(id: Int = 6, name: String = "") : TabData(id, name)
