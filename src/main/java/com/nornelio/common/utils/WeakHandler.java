/*
 * Handler that holds its target only weakly, so a pending message does not keep the target alive.
 * Messages that arrive after the target is collected are dropped; subclasses handle the rest in
 * handleWeakMessage.
 */
package com.nornelio.common.utils;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class WeakHandler<T> extends Handler {
    public final WeakReference<T> ref;

    public WeakHandler(T ref) {
        this.ref = new WeakReference<T>(ref);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        if (ref != null && ref.get() != null) {
            handleWeakMessage(msg);
        }
    }

    public void handleWeakMessage(Message msg){

    }

}
