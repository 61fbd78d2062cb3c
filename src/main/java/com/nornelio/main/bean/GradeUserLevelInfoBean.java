/*
 * The user's level progress: level, experience, experience needed for the next level and for the
 * current one.
 */
package com.nornelio.main.bean;

public class GradeUserLevelInfoBean {

    private String level;
    private String exp;
    private long level_up;
    private long exp_last;

    /** Returns level. */
    public String getLevel() {
        return level;
    }

    /** Sets level. */
    public void setLevel(String level) {
        this.level = level;
    }

    /** Returns exp. */
    public String getExp() {
        return exp;
    }

    /** Sets exp. */
    public void setExp(String exp) {
        this.exp = exp;
    }

    /** Returns level_up. */
    public long getLevel_up() {
        return level_up;
    }

    /** Sets level_up. */
    public void setLevel_up(long level_up) {
        this.level_up = level_up;
    }

    /** Returns exp_last. */
    public long getExp_last() {
        return exp_last;
    }

    /** Sets exp_last. */
    public void setExp_last(long exp_last) {
        this.exp_last = exp_last;
    }
}
