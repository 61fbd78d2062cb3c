/*
 * Posted when the user's coin balance changed (a purchase or an exchange): the new balance as the server sent it, whether the change succeeded and whether open screens should reload.
 */
package event;

/**
 * Posted when the user's coin balance changed (a purchase or an exchange): the new balance as the server sent it, whether the change succeeded and whether open screens should reload
 */
public class CoinChangeEvent {
    private final String coin;
    private final boolean success;
    private final boolean refresh;

    /** Creates the event with all its values. */
    public CoinChangeEvent(String coin, boolean success, boolean refresh) {
        this.coin = coin;
        this.success = success;
        this.refresh = refresh;
    }

    /** Returns coin. */
    public String getCoin() {
        return coin;
    }

    /** Returns success. */
    public boolean isSuccess() {
        return success;
    }

    /** Returns refresh. */
    public boolean isRefresh() {
        return refresh;
    }
}
