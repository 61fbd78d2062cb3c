/*
 * A pay channel of the recharge screens: id, name, type, coins and whether it is open.
 */
package com.nornelio.common.bean;
import java.util.List;

/**
 * The booleans open and auto default to false, so a channel counts as closed until it is set.
 */
public class PayItemBean {

    private String channelId;
    /**
     * The coin options of this channel are null until set, so callers must check before looping
     * over them.
     */
    private List<PayItemCoin> coins;
    /**
     * type is an int that is 0 until set; this class gives no meaning to its values.
     */
    private int type;
    private String name;
    private boolean open;
    /**
     * auto is a plain flag with no logic here.
     */
    private boolean auto;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public List<PayItemCoin> getCoins() {
        return coins;
    }

    public void setCoins(List<PayItemCoin> coins) {
        this.coins = coins;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean isAuto() {
        return auto;
    }

    public void setAuto(boolean auto) {
        this.auto = auto;
    }

}
