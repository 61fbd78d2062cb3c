/*
 * The two mission lists of the mission center: daily and newcomer missions.
 */
package com.nornelio.main.bean;

import java.util.List;

public class MissionList {

    private List<MissionItem> daily;
    private List<MissionItem> news;

    /** Returns daily. */
    public List<MissionItem> getDaily() {
        return daily;
    }

    /** Sets daily. */
    public void setDaily(List<MissionItem> daily) {
        this.daily = daily;
    }

    /** Returns news. */
    public List<MissionItem> getNews() {
        return news;
    }

    /** Sets news. */
    public void setNews(List<MissionItem> news) {
        this.news = news;
    }
}
