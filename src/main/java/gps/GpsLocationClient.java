/*
 * Location client over the system LocationManager: asks the GPS and network providers for
 * updates and hands them to a GpsLocationListener; startTimer tells the handler set by the caller
 * that a position is ready to be resolved.
 */
package gps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Location client.
 */
public class GpsLocationClient {

    private static final long MIN_TIME_MS = 1000;

    private final LocationManager locationManager;
    private Handler handler;
    private LocationListener systemListener;

    /** Creates the client for {@code context}. */
    public GpsLocationClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Sets the handler that startTimer sends to, or null. */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Starts the updates for {@code listener}; with {@code useLastKnown} the last known position
     * is handed on at once. Without a provider or permission the listener hears onLocationNull.
     */
    public void start(final GpsLocationListener listener, boolean useLastKnown) {
        stop();
        if (locationManager == null) {
            listener.onLocationNull();
            return;
        }
        systemListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                listener.onStatusChanged(provider, status, extras);
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            boolean any = false;
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, MIN_TIME_MS, 0, systemListener, Looper.getMainLooper());
                    any = true;
                }
            }
            Location last = null;
            if (useLastKnown) {
                last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (last == null) {
                    last = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
            }
            if (last != null) {
                listener.onLocationChanged(last);
            } else if (!any) {
                listener.onLocationNull();
            }
        } catch (SecurityException e) {
            listener.onLocationNull();
        }
    }

    /** Tells the handler that a position is ready to be resolved. */
    public void startTimer() {
        if (handler != null) {
            handler.sendEmptyMessage(0);
        }
    }

    /** Stops the updates. */
    public void stop() {
        if (locationManager != null && systemListener != null) {
            locationManager.removeUpdates(systemListener);
        }
        systemListener = null;
    }
}
