/*
 * EventBus event that tells the open game panels the user's new coin balance, posted after an
 * exchange or a gift changes it.
 */
package game.bean;

public class RefreshBalanceRubyToGame {
    private long balance;

    /** An event carrying the new balance. */
    public RefreshBalanceRubyToGame(long balance) {
        this.balance = balance;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }
}
