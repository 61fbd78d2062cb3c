/*
 * Base of the statistics records (events and performance counters): each record turns itself into
 * the JSON object that is reported, starting from the fields of this base.
 */
package app.stats;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A statistics record.
 */
public abstract class StatRecord {

    /** The key the record is reported under; null until set. */
    public String key;

    /** Returns the record as JSON, or null when it cannot be written. */
    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("key", getKey() == null ? "" : getKey());
            return json;
        } catch (JSONException e) {
            return null;
        }
    }

    /** Returns the key the record is reported under. */
    public String getKey() {
        return key;
    }
}
