/*
 * The recharge wheel: its eight prizes (as a JSON object text keyed "1" to "8"), the recharge
 * amount and count that earn spins, and the reward state.
 */
package com.nornelio.live.bean;

public class WheelTurntableBean {
    private String turntable_info;
    private String week_img;
    private String amount;
    private String num;
    private int open_switch;
    private int reward_status;

    /** Returns the eight prizes, as a JSON object text. */
    public String getTurntable_info() {
        return turntable_info;
    }

    /** Sets the eight prizes, as a JSON object text. */
    public void setTurntable_info(String turntable_info) {
        this.turntable_info = turntable_info;
    }

    /** Returns the url of the week's reward image. */
    public String getWeek_img() {
        return week_img;
    }

    /** Sets the url of the week's reward image. */
    public void setWeek_img(String week_img) {
        this.week_img = week_img;
    }

    /** Returns the recharge amount needed. */
    public String getAmount() {
        return amount;
    }

    /** Sets the recharge amount needed. */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    /** Returns the spins left. */
    public String getNum() {
        return num;
    }

    /** Sets the spins left. */
    public void setNum(String num) {
        this.num = num;
    }

    /** Returns 1 when the wheel is open. */
    public int getOpen_switch() {
        return open_switch;
    }

    /** Sets 1 when the wheel is open. */
    public void setOpen_switch(int open_switch) {
        this.open_switch = open_switch;
    }

    /** Returns the reward state. */
    public int getReward_status() {
        return reward_status;
    }

    /** Sets the reward state. */
    public void setReward_status(int reward_status) {
        this.reward_status = reward_status;
    }

    /** One prize of the wheel. */
    public static class Item {
        private String name;
        private String img;

        /** Returns the prize name. */
        public String getName() {
            return name;
        }

        /** Sets the prize name. */
        public void setName(String name) {
            this.name = name;
        }

        /** Returns the prize image url. */
        public String getImg() {
            return img;
        }

        /** Sets the prize image url. */
        public void setImg(String img) {
            this.img = img;
        }
    }
}
