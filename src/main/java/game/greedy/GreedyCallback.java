/*
 * What the greedy game panel asks of its host: show the rules, close the panel, and react to a tap
 * on the coin balance. Written in Java so that onCoinClick can have an empty default, which the
 * dialog host does not implement.
 */
package game.greedy;

public interface GreedyCallback {
    /** The rules button was tapped. */
    void onRuleClick();

    /** The close button was tapped; the host dismisses the panel. */
    void close();

    /** The coin balance was tapped; nothing happens unless the host overrides this. */
    default void onCoinClick() {
    }
}
