/*
 * Listener for the spin of the recharge turntable: its start and the sector where it stopped.
 */
package turntable;

/**
 * Receives the start and end of a turntable spin.
 */
public interface RotateListener {

    /** The spin started from {@code fromAngle} towards {@code toAngle}; {@code random} is the drawn value. */
    void onRotateStart(int random, float fromAngle, float toAngle);

    /** The spin stopped at the sector {@code position} named {@code name}. */
    void onRotateEnd(int position, String name);
}
