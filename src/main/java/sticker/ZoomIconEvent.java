/*
 * Icon action that scales and turns the sticker while the icon is dragged.
 */
package sticker;

/**
 * Scales and turns the sticker.
 */
public class ZoomIconEvent implements StickerIconEvent {
}
