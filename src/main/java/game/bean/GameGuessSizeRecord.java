/*
 * One dice round in the guess-size history: the three dice as "a,b,c" and the winning area
 * (small = 0, big = 1, triple = 2). The server sends these in the init and result messages, and the
 * board adds one per round it shows.
 */
package game.bean;

public class GameGuessSizeRecord {
    /** The three dice, comma separated, for example "3,5,6". */
    private String result;
    /** Winning area: 0 small, 1 big, 2 triple. */
    private int type;

    /** Empty record, for the JSON readers. */
    public GameGuessSizeRecord() {
    }

    /** A record of the given dice and winning area. */
    public GameGuessSizeRecord(String result, int type) {
        this.result = result;
        this.type = type;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
