/*
 * Plain data holder with nested lists of box_coin and times records; getters and setters move
 * values in and out without validation or copying. Until a setter is called, list fields are null
 * and numeric fields are 0.
 */
package game.bean;

import java.util.List;

public class GreedyInfo {

    private List<BoxCoinDTO> box_coin;
    /**
     * Held as a long, unlike the int counters beside it.
     */
    private long box_limit;
    private long coin;
    private int day_win_coin;
    /**
     * Kept as a String rather than a number, so callers must parse it themselves.
     */
    private String greedy_num;
    private int greedy_sec;
    /**
     * The elements are boxed Integers, so an entry may be null, and unboxing it into an int would
     * throw NullPointerException.
     */
    private List<Integer> coin_type;
    private List<String> greedy_history;
    private List<TimesDTO> times;

    /**
     * Returns the stored list itself, so changes to it also change this object.
     */
    public List<BoxCoinDTO> getBox_coin() {
        return box_coin;
    }

    public long getBox_limit() {
        return box_limit;
    }

    public long getCoin() {
        return coin;
    }

    public int getDay_win_coin() {
        return day_win_coin;
    }

    public String getGreedy_num() {
        return greedy_num;
    }

    public int getGreedy_sec() {
        return greedy_sec;
    }

    public List<Integer> getCoin_type() {
        return coin_type;
    }

    public List<String> getGreedy_history() {
        return greedy_history;
    }

    public List<TimesDTO> getTimes() {
        return times;
    }

    public void setBox_coin(List<BoxCoinDTO> box_coin) {
        this.box_coin = box_coin;
    }

    public void setBox_limit(long box_limit) {
        this.box_limit = box_limit;
    }

    /**
     * The int argument widens into the long field, so values outside the int range cannot be set
     * through this method.
     */
    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setDay_win_coin(int day_win_coin) {
        this.day_win_coin = day_win_coin;
    }

    public void setGreedy_num(String greedy_num) {
        this.greedy_num = greedy_num;
    }

    public void setGreedy_sec(int greedy_sec) {
        this.greedy_sec = greedy_sec;
    }

    public void setCoin_type(List<Integer> coin_type) {
        this.coin_type = coin_type;
    }

    public void setGreedy_history(List<String> greedy_history) {
        this.greedy_history = greedy_history;
    }

    public void setTimes(List<TimesDTO> times) {
        this.times = times;
    }

    /**
     * Record for one entry of box_coin; because it is static, it can be created without an
     * enclosing GreedyInfo.
     */
    public static class BoxCoinDTO {

        private int coin;
        private int id;
        private int open_coin;
        private int status;

        public int getCoin() {
            return coin;
        }

        public int getId() {
            return id;
        }

        public int getOpen_coin() {
            return open_coin;
        }

        public int getStatus() {
            return status;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOpen_coin(int open_coin) {
            this.open_coin = open_coin;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Record for one entry of times, with four int values that default to 0.
     */
    public static class TimesDTO {

        private int in_coin;
        private int state;
        private int times;
        private int type;

        public int getIn_coin() {
            return in_coin;
        }

        public int getState() {
            return state;
        }

        public int getTimes() {
            return times;
        }

        public int getType() {
            return type;
        }

        public void setIn_coin(int in_coin) {
            this.in_coin = in_coin;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
