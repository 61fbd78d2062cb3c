/*
 * Posted when the lucky-gift jackpot changed: the new jackpot, the previous one and a type (1 means the lucky list should reload).
 */
package event;

/**
 * Posted when the lucky-gift jackpot changed: the new jackpot, the previous one and a type (1 means the lucky list should reload)
 */
public class JackpotEvent {
    private final long jackpot;
    private final long lastJackpot;
    private final int type;

    /** Creates the event with all its values. */
    public JackpotEvent(long jackpot, long lastJackpot, int type) {
        this.jackpot = jackpot;
        this.lastJackpot = lastJackpot;
        this.type = type;
    }

    /** Returns jackpot. */
    public long getJackpot() {
        return jackpot;
    }

    /** Returns lastJackpot. */
    public long getLastJackpot() {
        return lastJackpot;
    }

    /** Returns type. */
    public int getType() {
        return type;
    }


    /** Returns the new jackpot (the same as getJackpot). */
    public long getBalance() {
        return jackpot;
    }

    /** Returns the previous jackpot (the same as getLastJackpot). */
    public long getLastBalance() {
        return lastJackpot;
    }
}
