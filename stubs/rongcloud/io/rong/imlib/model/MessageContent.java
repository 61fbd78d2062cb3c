/*
 * Stand-in for the RongCloud IM SDK (io.rong.imlib.model), which no registry serves: the body
 * of a message. Subclasses carry a @MessageTag and encode themselves.
 */
package io.rong.imlib.model;

import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * A message body.
 */
public abstract class MessageContent implements Parcelable {

    private UserInfo userInfo;

    /** The body as bytes, as it travels. */
    public abstract byte[] encode();

    /** The sender's info carried with the body, or null. */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    /** Sets the sender's info carried with the body. */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** The @MessageTag of type, or null when it has none. */
    public static MessageTag tagOf(Class<?> type) {
        return type.getAnnotation(MessageTag.class);
    }
}
