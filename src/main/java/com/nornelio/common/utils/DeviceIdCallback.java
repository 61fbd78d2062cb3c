/*
 * Told when a device-id lookup (the advertising id, through DeviceIdTask or
 * FetchDeviceIdFallbackTask) has ended, found or not.
 */
package com.nornelio.common.utils;

public interface DeviceIdCallback {

    /** The lookup has ended. */
    void onComplete();
}
