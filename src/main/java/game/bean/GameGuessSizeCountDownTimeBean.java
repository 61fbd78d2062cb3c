/*
 * The guess-size countdown message that opens a round: the new game id and the top-five list.
 */
package game.bean;

import java.util.List;

public class GameGuessSizeCountDownTimeBean {
    private String gid;
    private List<GameGuessSizeTop> top;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public List<GameGuessSizeTop> getTop() {
        return top;
    }

    public void setTop(List<GameGuessSizeTop> top) {
        this.top = top;
    }
}
