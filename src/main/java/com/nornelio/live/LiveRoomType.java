/*
 * Room kinds with their integer codes; the codes don't follow declaration order, so use getValue
 * rather than ordinal.
 */
package com.nornelio.live;

public enum LiveRoomType {
    NORMAL(0), //普通直播间
    GAME(3),//游戏直播间
    PARTY(1),//派对直播间
    RADIO_STATION(2),//电台直播间,
    OFFICE_GAME(100),//游戏平台房
    MULTI(4) //多人房
    ;

    private int value;

    LiveRoomType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
