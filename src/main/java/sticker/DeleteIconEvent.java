/*
 * Icon action that deletes the sticker the icon belongs to.
 */
package sticker;

/**
 * Deletes the sticker.
 */
public class DeleteIconEvent implements StickerIconEvent {
}
