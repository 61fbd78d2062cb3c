/*
 * Listener of the GPS location client: new positions, status changes, or no position at all.
 */
package gps;

import android.location.Location;
import android.os.Bundle;

/**
 * Receives the location client's updates.
 */
public interface GpsLocationListener {

    /** A new position. */
    void onLocationChanged(Location location);

    /** The GPS status changed. */
    void onGpsStatusChanged(int status);

    /** A provider's status changed. */
    void onStatusChanged(String provider, int status, Bundle extras);

    /** No position can be had (no provider, no permission or no last position). */
    void onLocationNull();
}
