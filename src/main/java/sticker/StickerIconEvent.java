/*
 * What touching a sticker's corner icon does; the sticker view acts on the kind of event the icon
 * carries (DeleteIconEvent, ZoomIconEvent).
 */
package sticker;

/**
 * The action of a sticker icon.
 */
public interface StickerIconEvent {
}
