/*
 * Data holder made of two String values, one nested UserGreedyInfoDTO and a list of UserListDTO
 * rows, all reached through plain getters and setters. Values such as win_num and the coin amounts
 * are stored as Strings, so callers must parse them and handle null or non-numeric text.
 */
package game.bean;

import java.util.List;

public class GreedyOpenBean {

    private String goodnum;
    private String win_num;
    private UserGreedyInfoDTO user_greedy_info;
    private List<UserListDTO> user_list;

    public String getGoodnum() {
        return goodnum;
    }

    public UserGreedyInfoDTO getUser_greedy_info() {
        return user_greedy_info;
    }

    public String getWin_num() {
        return win_num;
    }

    /**
     * Returns the stored list itself, which is null until setUser_list is called.
     */
    public List<UserListDTO> getUser_list() {
        return user_list;
    }

    public void setGoodnum(String goodnum) {
        this.goodnum = goodnum;
    }

    public void setUser_greedy_info(UserGreedyInfoDTO user_greedy_info) {
        this.user_greedy_info = user_greedy_info;
    }

    public void setWin_num(String win_num) {
        this.win_num = win_num;
    }

    public void setUser_list(List<UserListDTO> user_list) {
        this.user_list = user_list;
    }

    /**
     * Record of in and out values, each with its own time and coin amount, all kept as Strings.
     */
    public static class UserGreedyInfoDTO {

        private String in;
        private String out;
        private String in_time;
        private String out_time;
        private String in_coin;
        private String out_coin;

        public String getIn() {
            return in;
        }

        public String getOut() {
            return out;
        }

        public String getIn_time() {
            return in_time;
        }

        public String getOut_time() {
            return out_time;
        }

        public String getIn_coin() {
            return in_coin;
        }

        public String getOut_coin() {
            return out_coin;
        }

        public void setIn(String in) {
            this.in = in;
        }

        public void setOut(String out) {
            this.out = out;
        }

        public void setIn_time(String in_time) {
            this.in_time = in_time;
        }

        public void setOut_time(String out_time) {
            this.out_time = out_time;
        }

        public void setIn_coin(String in_coin) {
            this.in_coin = in_coin;
        }

        public void setOut_coin(String out_coin) {
            this.out_coin = out_coin;
        }
    }

    /**
     * One row of the user list: avatar, name and win_coin are Strings, while rank is an int that
     * stays 0 if never set.
     */
    public static class UserListDTO {

        private String avatar;
        private String name;
        private int rank;
        private String win_coin;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public int getRank() {
            return rank;
        }

        public String getWin_coin() {
            return win_coin;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setWin_coin(String win_coin) {
            this.win_coin = win_coin;
        }
    }
}
