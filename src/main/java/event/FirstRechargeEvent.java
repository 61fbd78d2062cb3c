/*
 * Posted when the server says the user may take the first-recharge offer; the live room shows it.
 */
package event;

/**
 * Posted when the server says the user may take the first-recharge offer; the live room shows it
 */
public class FirstRechargeEvent {
    /** Creates the event. */
    public FirstRechargeEvent() {
    }
}
