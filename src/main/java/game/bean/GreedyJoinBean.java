/*
 * Holds two private int values, day_win_coin and coin, and has no methods.
 */
package game.bean;

public class GreedyJoinBean {

    private int day_win_coin;
    private int coin;
}
