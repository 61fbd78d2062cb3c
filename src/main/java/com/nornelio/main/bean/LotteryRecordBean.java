/*
 * One lottery record: the votes spent, the time (seconds) and the prize won.
 */
package com.nornelio.main.bean;

public class LotteryRecordBean {

    private String id;
    private String votes;
    private String addtime;
    private Lottery lottery;

    /** Returns id. */
    public String getId() {
        return id;
    }

    /** Sets id. */
    public void setId(String id) {
        this.id = id;
    }

    /** Returns votes. */
    public String getVotes() {
        return votes;
    }

    /** Sets votes. */
    public void setVotes(String votes) {
        this.votes = votes;
    }

    /** Returns addtime. */
    public String getAddtime() {
        return addtime;
    }

    /** Sets addtime. */
    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    /** Returns lottery. */
    public Lottery getLottery() {
        return lottery;
    }

    /** Sets lottery. */
    public void setLottery(Lottery lottery) {
        this.lottery = lottery;
    }

    /** The prize of a lottery record: its name and icon. */
    public static class Lottery {

        private String name;
        private String icon;

        /** Returns the prize name. */
        public String getName() {
            return name;
        }

        /** Sets the prize name. */
        public void setName(String name) {
            this.name = name;
        }

        /** Returns the prize icon. */
        public String getIcon() {
            return icon;
        }

        /** Sets the prize icon. */
        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
