/*
 * One entry of the global effect queue: its type and the one bean of that type it carries (a
 * gift, a lucky gift, a red packet or a noble opening).
 */
package com.nornelio.live.bean;

public class LiveGiftRed {
    private int type;
    private GlobalGiftBean globalGiftBean;
    private LiveReceiveGiftBean globalLuckGiftBean;
    private GlobalRedPack globalRedPack;
    private GlobalNobleBean globalNobleBean;

    /** Returns what the entry carries. */
    public int getType() {
        return type;
    }

    /** Sets what the entry carries. */
    public void setType(int type) {
        this.type = type;
    }

    /** Returns the global gift. */
    public GlobalGiftBean getGlobalGiftBean() {
        return globalGiftBean;
    }

    /** Sets the global gift. */
    public void setGlobalGiftBean(GlobalGiftBean globalGiftBean) {
        this.globalGiftBean = globalGiftBean;
    }

    /** Returns the global lucky gift. */
    public LiveReceiveGiftBean getGlobalLuckGiftBean() {
        return globalLuckGiftBean;
    }

    /** Sets the global lucky gift. */
    public void setGlobalLuckGiftBean(LiveReceiveGiftBean globalLuckGiftBean) {
        this.globalLuckGiftBean = globalLuckGiftBean;
    }

    /** Returns the global red packet. */
    public GlobalRedPack getGlobalRedPack() {
        return globalRedPack;
    }

    /** Sets the global red packet. */
    public void setGlobalRedPack(GlobalRedPack globalRedPack) {
        this.globalRedPack = globalRedPack;
    }

    /** Returns the global noble opening. */
    public GlobalNobleBean getGlobalNobleBean() {
        return globalNobleBean;
    }

    /** Sets the global noble opening. */
    public void setGlobalNobleBean(GlobalNobleBean globalNobleBean) {
        this.globalNobleBean = globalNobleBean;
    }
}
