/*
 * Small mutable value that pairs an int type with an int iRes and an optional name.
 */
package game.bean;

public class GreedyPot {
    private int type;
    private String name;
    private int iRes;

    /**
     * This two-argument form leaves name null.
     */
    public GreedyPot(int type, int iRes) {
        this.type = type;
        this.iRes = iRes;
    }

    public GreedyPot(int type, int iRes, String name) {
        this.type = type;
        this.iRes = iRes;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getiRes() {
        return iRes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setiRes(int iRes) {
        this.iRes = iRes;
    }
}
