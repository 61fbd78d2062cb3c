/*
 * Posted when the location helper has a new position.
 */
package event;

/**
 * Posted when the location helper has a new position
 */
public class LocationEvent {
    private final double longitude;
    private final double latitude;

    /** Creates the event with all its values. */
    public LocationEvent(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /** Returns longitude. */
    public double getLongitude() {
        return longitude;
    }

    /** Returns latitude. */
    public double getLatitude() {
        return latitude;
    }
}
