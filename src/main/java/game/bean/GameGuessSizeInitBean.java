/*
 * The guess-size state the server sends on INIT: the phase (func) and the seconds left in it, the
 * round id, table totals and my stakes per area, my balance, the history, the top five and, in the
 * draw phases, the round's result.
 */
package game.bean;

import java.util.ArrayList;
import java.util.List;

public class GameGuessSizeInitBean {
    /** Phase, one of GameGuessSizeDownEnum's func values. */
    private String func;
    /** Seconds left in the phase. */
    private int time;
    private String gid;
    private long small;
    private long big;
    private long triple;
    private long userSmall;
    private long userBig;
    private long userTriple;
    /** My coin balance. */
    private long ruby;
    private List<GameGuessSizeRecord> record = new ArrayList<>();
    private List<GameGuessSizeTop> top;
    private GameGuessSizeWinningResultBean winningResult;

    public String getFunc() {
        return func;
    }

    public void setFunc(String func) {
        this.func = func;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public long getSmall() {
        return small;
    }

    public void setSmall(long small) {
        this.small = small;
    }

    public long getBig() {
        return big;
    }

    public void setBig(long big) {
        this.big = big;
    }

    public long getTriple() {
        return triple;
    }

    public void setTriple(long triple) {
        this.triple = triple;
    }

    public long getUserSmall() {
        return userSmall;
    }

    public void setUserSmall(long userSmall) {
        this.userSmall = userSmall;
    }

    public long getUserBig() {
        return userBig;
    }

    public void setUserBig(long userBig) {
        this.userBig = userBig;
    }

    public long getUserTriple() {
        return userTriple;
    }

    public void setUserTriple(long userTriple) {
        this.userTriple = userTriple;
    }

    public long getRuby() {
        return ruby;
    }

    public void setRuby(long ruby) {
        this.ruby = ruby;
    }

    public List<GameGuessSizeRecord> getRecord() {
        return record;
    }

    public void setRecord(List<GameGuessSizeRecord> record) {
        this.record = record;
    }

    public List<GameGuessSizeTop> getTop() {
        return top;
    }

    public void setTop(List<GameGuessSizeTop> top) {
        this.top = top;
    }

    public GameGuessSizeWinningResultBean getWinningResult() {
        return winningResult;
    }

    public void setWinningResult(GameGuessSizeWinningResultBean winningResult) {
        this.winningResult = winningResult;
    }
}
