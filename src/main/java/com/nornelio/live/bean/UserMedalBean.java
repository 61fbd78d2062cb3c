/*
 * A user's medals: the user, how many medals and how much fame they hold, and the medals worn.
 */
package com.nornelio.live.bean;

import com.nornelio.common.bean.BaseMedal;
import com.nornelio.common.bean.MedalWearBean;
import java.util.List;

public class UserMedalBean {
    private String avatar;
    private String nickname;
    private String sex;
    private String count;
    private String fame;
    private String help_h5_url;
    private List<BaseMedal> list;
    private List<MedalWearBean> wear;

    /** Returns the user's avatar url. */
    public String getAvatar() {
        return avatar;
    }

    /** Sets the user's avatar url. */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /** Returns the user's nickname. */
    public String getNickname() {
        return nickname;
    }

    /** Sets the user's nickname. */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /** Returns the user's sex, as a decimal string. */
    public String getSex() {
        return sex;
    }

    /** Sets the user's sex, as a decimal string. */
    public void setSex(String sex) {
        this.sex = sex;
    }

    /** Returns how many medals the user holds. */
    public String getCount() {
        return count;
    }

    /** Sets how many medals the user holds. */
    public void setCount(String count) {
        this.count = count;
    }

    /** Returns the user's fame. */
    public String getFame() {
        return fame;
    }

    /** Sets the user's fame. */
    public void setFame(String fame) {
        this.fame = fame;
    }

    /** Returns the url of the medal help page. */
    public String getHelp_h5_url() {
        return help_h5_url;
    }

    /** Sets the url of the medal help page. */
    public void setHelp_h5_url(String help_h5_url) {
        this.help_h5_url = help_h5_url;
    }

    /** Returns the user's medals. */
    public List<BaseMedal> getList() {
        return list;
    }

    /** Sets the user's medals. */
    public void setList(List<BaseMedal> list) {
        this.list = list;
    }

    /** Returns the medals the user wears. */
    public List<MedalWearBean> getWear() {
        return wear;
    }

    /** Sets the medals the user wears. */
    public void setWear(List<MedalWearBean> wear) {
        this.wear = wear;
    }
}
