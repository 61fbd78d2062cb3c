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
            JSONObject json = super.toJson();
            if (json == null) {
                return null;
            }
            json.put("eventId", this.eventId);
            json.put("eventType", this.eventType);
            json.put("eventTime", this.eventTime);
            String content = this.eventContent;
            // A null content is sent as an empty string, so the key is always present.
            if (content == null) {
                content = "";
            }
            json.put("eventContent", content);
            return json;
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
