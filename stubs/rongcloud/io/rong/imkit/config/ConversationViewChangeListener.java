/*
 * Stand-in for RongCloud IMKit (io.rong.imkit.config), which no registry serves: told when the
 * conversation screen's input area opens or closes, so a host can make room.
 */
package io.rong.imkit.config;

/**
 * Input area changes of a conversation screen.
 */
public interface ConversationViewChangeListener {

    /** The soft keyboard height changed. */
    void onKeyboardHeightChanged(int orientation, int keyboardHeight, boolean show, int inputBoxHeight);

    /** The input board was shown or hidden. */
    void onBoardContainerChanged(boolean show, int keyboardHeight);
}
