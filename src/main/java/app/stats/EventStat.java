/*
 * Extends the base statistics record with an event's id, type, time and content, adding them to
 * the JSON the base class builds; a null base object or a JSON error yields null.
 */
package app.stats;

import org.json.JSONException;
import org.json.JSONObject;

import com.nornelio.common.utils.Logger;

public class EventStat extends StatRecord {
    public String eventId;
    public int eventType;
    public long eventTime;
    public String eventContent;

    @Override
    public JSONObject toJson() {
        try {
            JSONObject jSONObject = super.toJson();
            if (jSONObject == null) {
                return null;
            }
            jSONObject.put("eventId", this.eventId);
            jSONObject.put("eventType", this.eventType);
            jSONObject.put("eventTime", this.eventTime);
            String str = this.eventContent;
            // A null content is sent as an empty string, so the key is always present.
            if (str == null) {
                str = "";
            }
            jSONObject.put("eventContent", str);
            return jSONObject;
        } catch (JSONException e) {
            Logger.error("EventStat", e);
            return null;
        }
    }

    @Override
    public String getKey() {
        return super.getKey();
    }
}
