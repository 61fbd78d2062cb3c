/*
 * Listener of the sticker view: a sticker was clicked (or moved), deleted, or finished a zoom or a
 * drag.
 */
package sticker;

/**
 * Receives what the user did to the stickers.
 */
public interface StickerOperationListener {

    /** {@code sticker} was touched; {@code isMoved} tells whether it was dragged. */
    void onStickerClicked(Sticker sticker, boolean isMoved);

    /** {@code sticker} was deleted. */
    void onStickerDeleted(Sticker sticker);

    /** A zoom of {@code sticker} finished. */
    void onStickerZoomFinished(Sticker sticker);

    /** A drag of {@code sticker} finished. */
    void onStickerDragFinished(Sticker sticker);
}
