/*
 * One player of the guess-size table's top list: who they are, their stake this round and what
 * they won. The top five fill the avatar column; top1 is the biggest bettor, who opens the cup.
 */
package game.bean;

public class GameGuessSizeTop {
    private int uid;
    private String name;
    /** Avatar URL. */
    private String pic;
    /** Stake this round. */
    private long bet;
    /** Win this round, after the draw. */
    private long win;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public long getBet() {
        return bet;
    }

    public void setBet(long bet) {
        this.bet = bet;
    }

    public long getWin() {
        return win;
    }

    public void setWin(long win) {
        this.win = win;
    }
}
