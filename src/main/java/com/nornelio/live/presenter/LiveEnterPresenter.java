/*
 * Opens a live room that a screen outside the live part found (a chat card, a home card, a profile,
 * a post): it decides the entry arguments for the room (its live type, the type's value and the
 * SDK; rooms are entered with the value and SDK 0) and hands them to the screen's callback, which
 * launches the audience screen or switches the current room. checkLive, enterLive, enterRoom and
 * showCard are the entry points the callers use; a null room is not handed on.
 */
package com.nornelio.live.presenter;

import android.content.Context;

import com.nornelio.live.bean.LiveBean;

public class LiveEnterPresenter {

    private LiveEnterCallback callback;

    /** Creates the presenter that hands rooms to callback. */
    public LiveEnterPresenter(Context context, LiveEnterCallback callback) {
        this.callback = callback;
    }

    /** Enters the room found in a chat card. */
    public void checkLive(LiveBean liveBean) {
        enterRoom(liveBean);
    }

    /** Enters the room of a home card. */
    public void enterLive(LiveBean liveBean) {
        enterRoom(liveBean);
    }

    /** Enters the room of a profile. */
    public void showCard(LiveBean liveBean) {
        enterRoom(liveBean);
    }

    /** Hands the room with its entry arguments to the callback. */
    public void enterRoom(LiveBean liveBean) {
        if (liveBean == null || callback == null) {
            return;
        }
        callback.onEnterRoom(liveBean, liveBean.getType(), 0, 0);
    }

    /** Forgets the callback. */
    public void release() {
        callback = null;
    }

    /** Told which room to open, with its live type, the type's value and the SDK. */
    public interface LiveEnterCallback {
        void onEnterRoom(LiveBean liveBean, int liveType, int liveTypeVal, int liveSdk);
    }
}
