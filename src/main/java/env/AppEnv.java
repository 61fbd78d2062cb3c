/*
 * Facts about the environment the app runs in: whether it is the formal (release) environment,
 * the kind of network the device is on, and whether videos may start by themselves (only on Wi-Fi).
 */
package env;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.nornelio.common.CommonAppConfig;

/**
 * Environment facts.
 */
public final class AppEnv {

    private AppEnv() {
    }

    /** Returns whether the app runs in the formal (release) environment. */
    public static boolean isFormalEnv() {
        return CommonAppConfig.isRelease();
    }

    /** Returns the network kind: "wifi", "mobile", "ethernet", "other" or "none". */
    public static String getNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        if (caps == null) {
            return "none";
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "wifi";
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "mobile";
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return "ethernet";
        }
        return "other";
    }

    /** Returns whether videos may start by themselves: only on Wi-Fi. */
    public static boolean canAutoPlay(Context context) {
        return "wifi".equals(getNetwork(context));
    }
}
