/*
 * Posted when a guard was bought from the guard screen, so that the web page that asked for it
 * hears of it; the result is the bought guard (0 for the first one).
 */
package com.nornelio.common.event;

public class BuyGuardEvent {

    private final int result;

    public BuyGuardEvent(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
