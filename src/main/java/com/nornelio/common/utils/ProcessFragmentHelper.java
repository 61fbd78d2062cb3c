/*
 * Gives an activity a headless ProcessFragment that permission requests and activity results are
 * routed through. The constructor attaches the fragment and the other methods hand their calls to
 * it, so each helper owns its own fragment instance.
 */
package com.nornelio.common.utils;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.nornelio.common.fragment.ProcessFragment;

import callback.ResultHandler;

public class ProcessFragmentHelper {
    protected ProcessFragment processFragment;

    public ProcessFragmentHelper(FragmentActivity activity) {
        processFragment = new ProcessFragment();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // commit schedules the add instead of running it at once. Each new helper adds another
        // fragment under the same tag.
        transaction.add(processFragment, "ProcessFragment").commit();
    }

    public void dismissProcess() {
        if (processFragment != null) {
            processFragment.clearPending();
        }
    }

    /** Same as {@link #dismissProcess()}: drops what is still pending when the screen goes. */
    public void release() {
        dismissProcess();
    }

    public void requestPermissions(String[] permissionList, Runnable runnable) {
        processFragment.checkAndRequest(permissionList, runnable);
    }

    public void startActivityForResult(Intent intent, ResultHandler resultHandler) {
        try {
            processFragment.startActivityForResultCallback(intent,resultHandler);
        } catch (Exception e) {
            LogHelper.logError("ProcessResultUtil", e.toString());
        }

    }

}
