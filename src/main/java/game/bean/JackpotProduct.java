/*
 * One symbol of the jackpot reel: its id, its icon and whether the reel should play the highlight
 * animation on it.
 */
package game.bean;

public class JackpotProduct {
    private int id;
    private int iRes;
    private boolean showAnimation;

    /** A symbol with the given id and icon, not highlighted. */
    public JackpotProduct(int id, int iRes) {
        this.id = id;
        this.iRes = iRes;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getiRes() {
        return iRes;
    }

    public void setiRes(int iRes) {
        this.iRes = iRes;
    }

    public boolean isShowAnimation() {
        return showAnimation;
    }

    public void setShowAnimation(boolean showAnimation) {
        this.showAnimation = showAnimation;
    }
}
