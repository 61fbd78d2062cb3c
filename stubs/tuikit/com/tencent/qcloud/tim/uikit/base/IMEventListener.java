/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves (it shipped as a source module):
 * the IM events the app may hear of; each does nothing unless overridden.
 */
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * IM events.
 */
public abstract class IMEventListener {

    /** The account signed in on another device. */
    public void onForceOffline() {
    }

    /** The user signature expired. */
    public void onUserSigExpired() {
    }

    /** A message arrived. */
    public void onNewMessage(V2TIMMessage msg) {
    }
}
