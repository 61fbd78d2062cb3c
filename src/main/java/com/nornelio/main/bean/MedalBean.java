/*
 * The signed-in user's medal overview: fame, medal count, ranking avatars, help and ranking pages,
 * and the base and activity medal categories.
 */
package com.nornelio.main.bean;

import com.nornelio.main.bean.MedalBaseBean;
import java.util.List;

public class MedalBean {

    private String fame;
    private String medal_count;
    private List<MedalRankingBean> medal_ranking;
    private String medal_ranking_url;
    private String help_h5_url;
    private List<MedalBaseBean> base_medal;
    private List<MedalBaseBean> activity_medal;

    /** Returns fame. */
    public String getFame() {
        return fame;
    }

    /** Sets fame. */
    public void setFame(String fame) {
        this.fame = fame;
    }

    /** Returns medal_count. */
    public String getMedal_count() {
        return medal_count;
    }

    /** Sets medal_count. */
    public void setMedal_count(String medal_count) {
        this.medal_count = medal_count;
    }

    /** Returns medal_ranking. */
    public List<MedalRankingBean> getMedal_ranking() {
        return medal_ranking;
    }

    /** Sets medal_ranking. */
    public void setMedal_ranking(List<MedalRankingBean> medal_ranking) {
        this.medal_ranking = medal_ranking;
    }

    /** Returns medal_ranking_url. */
    public String getMedal_ranking_url() {
        return medal_ranking_url;
    }

    /** Sets medal_ranking_url. */
    public void setMedal_ranking_url(String medal_ranking_url) {
        this.medal_ranking_url = medal_ranking_url;
    }

    /** Returns help_h5_url. */
    public String getHelp_h5_url() {
        return help_h5_url;
    }

    /** Sets help_h5_url. */
    public void setHelp_h5_url(String help_h5_url) {
        this.help_h5_url = help_h5_url;
    }

    /** Returns base_medal. */
    public List<MedalBaseBean> getBase_medal() {
        return base_medal;
    }

    /** Sets base_medal. */
    public void setBase_medal(List<MedalBaseBean> base_medal) {
        this.base_medal = base_medal;
    }

    /** Returns activity_medal. */
    public List<MedalBaseBean> getActivity_medal() {
        return activity_medal;
    }

    /** Sets activity_medal. */
    public void setActivity_medal(List<MedalBaseBean> activity_medal) {
        this.activity_medal = activity_medal;
    }
}
