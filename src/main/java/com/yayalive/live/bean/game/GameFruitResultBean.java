/*
 * The fruit machine's answer to a spin: where the wheel stops (type, 0 to 16), what the user won
 * (bet) and the balance after the spin (ruby).
 */
package com.yayalive.live.bean.game;

public class GameFruitResultBean {
    private int type;
    /** Coins won this spin. */
    private long bet;
    /** Balance after the spin. */
    private long ruby;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getBet() {
        return bet;
    }

    public void setBet(long bet) {
        this.bet = bet;
    }

    public long getRuby() {
        return ruby;
    }

    public void setRuby(long ruby) {
        this.ruby = ruby;
    }
}
