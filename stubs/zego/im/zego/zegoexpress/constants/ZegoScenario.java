/*
 * Stand-in for Zego Express (im.zego.zegoexpress), which no registry serves:
 * the usage scenarios an engine is tuned for.
 */
package im.zego.zegoexpress.constants;

/**
 * The usage scenarios an engine is tuned for.
 */
public enum ZegoScenario {
    GENERAL(0),
    COMMUNICATION(1),
    LIVE(2);

    private final int value;

    ZegoScenario(int value) {
        this.value = value;
    }

    /** The number of the value. */
    public int value() {
        return value;
    }
}
