/*
 * One bet slot of the fruit machine: the fruit it pays on (type, 0 to 7), its icon, its payout
 * value shown above it, and the user's stake on it this spin. showAnima asks the list to play the
 * chip animation once on its next bind.
 */
package com.yayalive.live.bean.game;

public class GameFruitBetBean {
    private int type;
    private int selectIcon;
    /** Payout multiple shown on the slot. */
    private int value;
    /** The user's stake on this slot. */
    private long userValue;
    private boolean showAnima;

    /** A slot for the given fruit, icon and payout multiple, with no stake. */
    public GameFruitBetBean(int type, int selectIcon, int value) {
        this.type = type;
        this.selectIcon = selectIcon;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSelectIcon() {
        return selectIcon;
    }

    public void setSelectIcon(int selectIcon) {
        this.selectIcon = selectIcon;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public long getUserValue() {
        return userValue;
    }

    public void setUserValue(long userValue) {
        this.userValue = userValue;
    }

    public boolean getShowAnima() {
        return showAnima;
    }

    public void setShowAnima(boolean showAnima) {
        this.showAnima = showAnima;
    }
}
