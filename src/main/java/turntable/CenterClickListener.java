/*
 * Listener for a click on the centre button of the recharge turntable.
 */
package turntable;

/**
 * Receives clicks on the turntable's centre.
 */
public interface CenterClickListener {

    /** The centre of the turntable was clicked. */
    void onCenterClick();
}
