/*
 * Stand-in for RongCloud IMKit (io.rong.imkit.event), which no registry serves: the kit's view
 * model events.
 */
package io.rong.imkit.event;

import io.rong.imkit.widget.refresh.constant.RefreshState;

/**
 * Kit events.
 */
public class Event {

    /** A refresh or load-more of a list ended. */
    public static class RefreshEvent {
        /** RefreshFinish or LoadFinish. */
        public final RefreshState state;

        public RefreshEvent(RefreshState state) {
            this.state = state;
        }
    }
}
