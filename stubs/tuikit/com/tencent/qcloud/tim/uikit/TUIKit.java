/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves (it shipped as a source module):
 * the kit's entry point, which keeps the IM event listeners. The served IM SDK cannot log in
 * under this host (its native library does not load), so no IM event is ever raised.
 */
package com.tencent.qcloud.tim.uikit;

import com.tencent.qcloud.tim.uikit.base.IMEventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The kit.
 */
public final class TUIKit {

    private static final List<IMEventListener> LISTENERS = new CopyOnWriteArrayList<>();

    private TUIKit() {
    }

    /** Adds a listener of IM events. */
    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    /** Removes a listener of IM events. */
    public static void removeIMEventListener(IMEventListener listener) {
        LISTENERS.remove(listener);
    }
}
