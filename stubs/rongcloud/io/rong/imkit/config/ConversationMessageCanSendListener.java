/*
 * Stand-in for RongCloud IMKit (io.rong.imkit.config), which no registry serves: asked by the
 * conversation screen before it sends what the user typed.
 */
package io.rong.imkit.config;

/**
 * Gate of sending.
 */
public interface ConversationMessageCanSendListener {

    /** False keeps the message from being sent. */
    boolean isCanSendMessage();

    /** True (the user has reached the private-chat limit) keeps the message from being sent. */
    boolean isChatPrivateMax();
}
