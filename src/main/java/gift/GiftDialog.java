/*
 * The dialog that holds a gift panel: the panel hides it while an effect plays and shows it again.
 */
package gift;

/**
 * The host dialog of a gift panel.
 */
public interface GiftDialog {

    /** Shows the dialog again. */
    void show();

    /** Hides the dialog. */
    void hide();
}
