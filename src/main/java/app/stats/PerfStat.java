/*
 * Extends the base statistics record with a result code and two counters, adding them to the JSON
 * the base class builds and returning null if that object is null or a put fails.
 */
package app.stats;

import org.json.JSONException;
import org.json.JSONObject;

import com.nornelio.common.utils.Logger;

public class PerfStat extends StatRecord {
    public int code;
    /**
     * Both counters are written as -1 unless assigned before toJson.
     */
    public long perfCounts = -1;
    public long perfLatencies = -1;

    public static PerfStat create() {
        return new PerfStat();
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONObject json = super.toJson();
            if (json == null) {
                return null;
            }
            json.put("code", this.code);
            json.put("perfCounts", this.perfCounts);
            json.put("perfLatencies", this.perfLatencies);
            return json;
        } catch (JSONException e) {
            Logger.error("PerfStat", e);
            return null;
        }
    }

    @Override
    public String getKey() {
        return super.getKey();
    }
}
