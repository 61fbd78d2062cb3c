/*
 * The guess-size round's result message: the dice and winning area, the top winners, the total
 * won by the other players and top1, the biggest bettor, who may open the cup.
 */
package game.bean;

import java.util.List;

public class GameGuessSizeWinningResultBean {
    private GameGuessSizeRecord record;
    private List<GameGuessSizeTop> top;
    /** Total won by the other players. */
    private long win;
    private GameGuessSizeTop top1;

    public GameGuessSizeRecord getRecord() {
        return record;
    }

    public void setRecord(GameGuessSizeRecord record) {
        this.record = record;
    }

    public List<GameGuessSizeTop> getTop() {
        return top;
    }

    public void setTop(List<GameGuessSizeTop> top) {
        this.top = top;
    }

    public long getWin() {
        return win;
    }

    public void setWin(long win) {
        this.win = win;
    }

    public GameGuessSizeTop getTop1() {
        return top1;
    }

    public void setTop1(GameGuessSizeTop top1) {
        this.top1 = top1;
    }
}
