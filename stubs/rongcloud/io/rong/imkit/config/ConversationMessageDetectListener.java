/*
 * Stand-in for RongCloud IMKit (io.rong.imkit.config), which no registry serves: filters the
 * text the user typed before the conversation screen sends it.
 */
package io.rong.imkit.config;

/**
 * Text filter of sending.
 */
public interface ConversationMessageDetectListener {

    /** The text to send in place of text. */
    String detectMessage(String text);
}
