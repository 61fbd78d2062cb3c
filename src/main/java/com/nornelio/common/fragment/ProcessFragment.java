/*
 * Helper fragment that runs an action behind a runtime-permission check and passes an activity
 * result to an ResultHandler callback. checkAndRequest runs the action at once when every
 * permission is held; otherwise it stores the action in pendingAction and asks the system, and
 * onRequestPermissionsResult runs it only if everything was granted.
 * startActivityForResultCallback stores the callback and launches; onActivityResult sends
 * RESULT_OK to onResult and anything else to onCancel. Only one pending action and one pending
 * callback are held, so a new call replaces the earlier one.
 */
package com.nornelio.common.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.R;
import com.nornelio.common.utils.ToastUtil;

import callback.ResultHandler;

public class ProcessFragment extends Fragment {

    private Runnable pendingAction;

    /**
     * Set in onCreate; while it is still null every permission check fails, so checkAndRequest
     * always requests.
     */
    private Context activity;

    private ResultHandler pendingResult;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    /**
     * 检查权限，有直接执行，没有权限先申请权限再处理
     *
     * @param permissions 权限
     * @param action      为空时不处理，有权限直接执行，无权限申请权限后执行
     */
    public void checkAndRequest(String[] permissions, Runnable action) {
        // A null action does nothing at all: no check and no request.
        if (action != null) {
            if (hasPermissions(permissions)) {
                action.run();
            } else {
                pendingAction = action;
                // Request code 0 is shared with startActivityForResult; neither callback looks at
                // requestCode.
                requestPermissions(permissions, 0);
            }
        }
    }

    public void startActivityForResultCallback(Intent data, ResultHandler updateUtil) {
        pendingResult = updateUtil;
        startActivityForResult(data, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result reaching this fragment goes to the stored callback, whatever the request code
        // was.
        if (pendingResult != null) {
            if (resultCode == Activity.RESULT_OK) {
                pendingResult.onResult(data);
            } else {
                pendingResult.onCancel();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (allGranted(permissions, grantResults)) {
            if (pendingAction != null) {
                pendingAction.run();
            }
        }
        // Cleared whether or not permission was granted, so after a refusal the action is dropped
        // and a later call must ask again.
        pendingAction = null;
    }

    /**
     * Stops at the first refused entry, so only that permission gets a toast; 0 is
     * PackageManager.PERMISSION_GRANTED. An empty grantResults array counts as not granted.
     */
    private boolean allGranted(String[] permissions, @NonNull int[] grantResults) {
        if (grantResults.length == 0) return false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != 0) {
                showPermissionRefused(permissions[i]);
                return false;
            }
        }
        return true;
    }

    private void showPermissionRefused(String permission) {
        switch (permission) {
            case Manifest.permission.CAMERA:
                ToastUtil.showResToast(R.string.permission_camera_refused);
                break;
            case Manifest.permission.RECORD_AUDIO:
            case Manifest.permission.READ_MEDIA_AUDIO:
                ToastUtil.showResToast(R.string.permission_record_audio_refused);
                break;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                ToastUtil.showResToast(R.string.permission_storage_refused);
                break;
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                ToastUtil.showResToast(R.string.permission_location_refused);
                // Refusing coarse location also calls clearLocation on the CommonAppConfig
                // instance.
                CommonAppConfig.getInstance().clearLocation();
                break;
            case Manifest.permission.READ_PHONE_STATE:
                ToastUtil.showResToast(R.string.permission_read_phone_state_refused);
                break;
            default:
                break;
        }
    }

    /**
     * 检查是否已被授予全部指定权限
     *
     * @param permissions 权限
     * @return boolean
     */
    private boolean hasPermissions(String[] permissions) {
        return hasPermissions(permissions, activity);
    }

    /**
     * An empty permissions array returns true, so checkAndRequest runs the action immediately.
     */
    private boolean hasPermissions(String[] permissions, Context activity) {
        if (activity == null) return false;
        for (String permission : permissions) {
            int result = ContextCompat.checkSelfPermission(activity, permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void clearPending() {
        pendingAction = null;
        pendingResult = null;
    }
}
