/*
 * One section of the entertainment-center list: its item type picks the section layout (3 hot, 5
 * party rooms, 6 popular, and the banner and game-live sections), itemType_2 tells which tab its
 * "more" link opens, and it carries the live rooms, banners or game lives the section shows.
 */
package com.nornelio.main.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.nornelio.live.bean.LiveBean;

import java.util.List;

public class EnterainmentCenterAdapterEntity implements MultiItemEntity {

    private int itemType;
    private int itemType_2;
    private List<LiveBean> hot;
    private List<ECBannerBean> banner;
    private List<LiveBean> gamelive;

    /** Returns the section type. */
    @Override
    public int getItemType() {
        return itemType;
    }

    /** Sets the section type. */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /** Returns 1 when "more" opens tab 6, otherwise another tab. */
    public int getItemType_2() {
        return itemType_2;
    }

    /** Sets which tab "more" opens. */
    public void setItemType_2(int itemType_2) {
        this.itemType_2 = itemType_2;
    }

    /** Returns the live rooms of a hot, party or popular section. */
    public List<LiveBean> getHot() {
        return hot;
    }

    /** Sets the live rooms of a hot, party or popular section. */
    public void setHot(List<LiveBean> hot) {
        this.hot = hot;
    }

    /** Returns the banners of the banner section. */
    public List<ECBannerBean> getBanner() {
        return banner;
    }

    /** Sets the banners of the banner section. */
    public void setBanner(List<ECBannerBean> banner) {
        this.banner = banner;
    }

    /** Returns the game lives of the game section. */
    public List<LiveBean> getGamelive() {
        return gamelive;
    }

    /** Sets the game lives of the game section. */
    public void setGamelive(List<LiveBean> gamelive) {
        this.gamelive = gamelive;
    }
}
