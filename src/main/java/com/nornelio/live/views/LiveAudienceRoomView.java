/*
 * Base of the room overlays that viewers swipe between (the normal and the official game room).
 * canLeaveRoom tells the audience screen whether the viewer may swipe away: not while the viewer
 * is linked on the mic.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.view.ViewGroup;

import com.nornelio.live.activity.LiveActivity;

public abstract class LiveAudienceRoomView extends LiveRoomView {

    public LiveAudienceRoomView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /** Returns whether the viewer may leave this room for another one. */
    public boolean canLeaveRoom() {
        return !(mContext instanceof LiveActivity && ((LiveActivity) mContext).isMicOn());
    }
}
