/*
 * The settings the app hands to the RTC engine and to the request layer: the engine scenario
 * (general-purpose live audio and video), this device's token (its device id), the source every
 * request names (the Android app) and the signed-in user's id.
 */
package app.voice;

import android.content.Context;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.utils.DeviceIdUtils;

import im.zego.zegoexpress.constants.ZegoScenario;

public final class ZegoConfigHelper {

    /** The source every request names. */
    private static final String SOURCE = "android";

    private ZegoConfigHelper() {
    }

    /** Returns the scenario every engine of the app is created with. */
    public static ZegoScenario getScenario() {
        return ZegoScenario.GENERAL;
    }

    /** Returns this device's token: its device id. */
    public static String getDeviceToken(Context context) {
        return DeviceIdUtils.getDeviceId(context);
    }

    /** Returns the source every request names. */
    public static String getSource() {
        return SOURCE;
    }

    /** Returns the signed-in user's id. */
    public static String getUserId() {
        return CommonAppConfig.getInstance().getUserId();
    }
}
