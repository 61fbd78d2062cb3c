/*
 * The lucky gift jackpot: the countdown, the user's own line, the two rankings and the rules page.
 */
package com.nornelio.live.bean;

import java.util.List;

public class LuckGiftListBean {
    private String last_time;
    private String rules;
    private UserSelfBean user_self;
    private List<ListBean> list;
    private List<ListBean> list_2;

    /** Returns the seconds left, as a decimal string. */
    public String getLast_time() {
        return last_time;
    }

    /** Sets the seconds left, as a decimal string. */
    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    /** Returns the url of the rules page. */
    public String getRules() {
        return rules;
    }

    /** Sets the url of the rules page. */
    public void setRules(String rules) {
        this.rules = rules;
    }

    /** Returns the user's own line. */
    public UserSelfBean getUser_self() {
        return user_self;
    }

    /** Sets the user's own line. */
    public void setUser_self(UserSelfBean user_self) {
        this.user_self = user_self;
    }

    /** Returns the ranking of what is to be claimed now. */
    public List<ListBean> getList() {
        return list;
    }

    /** Sets the ranking of what is to be claimed now. */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** Returns the ranking of the luckiest wins. */
    public List<ListBean> getList_2() {
        return list_2;
    }

    /** Sets the ranking of the luckiest wins. */
    public void setList_2(List<ListBean> list_2) {
        this.list_2 = list_2;
    }

    /** The user's own line of the jackpot. */
    public static class UserSelfBean {
        private String avatar;
        private String name;
        private long total_score;

        /** Returns the user's avatar url. */
        public String getAvatar() {
            return avatar;
        }

        /** Sets the user's avatar url. */
        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /** Returns the user's nickname. */
        public String getName() {
            return name;
        }

        /** Sets the user's nickname. */
        public void setName(String name) {
            this.name = name;
        }

        /** Returns the user's best pool. */
        public long getTotal_score() {
            return total_score;
        }

        /** Sets the user's best pool. */
        public void setTotal_score(long total_score) {
            this.total_score = total_score;
        }
    }

    /** One rank of a jackpot ranking. */
    public static class ListBean {
        private String uid;
        private String avatar;
        private String name;
        private long score;

        /** Returns the user's uid. */
        public String getUid() {
            return uid;
        }

        /** Sets the user's uid. */
        public void setUid(String uid) {
            this.uid = uid;
        }

        /** Returns the user's avatar url. */
        public String getAvatar() {
            return avatar;
        }

        /** Sets the user's avatar url. */
        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /** Returns the user's nickname. */
        public String getName() {
            return name;
        }

        /** Sets the user's nickname. */
        public void setName(String name) {
            this.name = name;
        }

        /** Returns the amount ranked. */
        public long getScore() {
            return score;
        }

        /** Sets the amount ranked. */
        public void setScore(long score) {
            this.score = score;
        }
    }
}
