/*
 * Reads which chat a Tencent IM offline push belongs to from the intent that its notification
 * opens: the push's custom data travels as the "ext" extra, a JSON container whose "entity" names
 * the chat (chatType, sender). An intent without it is no offline push.
 */
package offline;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;

public final class OfflineMessageParser {

    private OfflineMessageParser() {
    }

    /** The chat of the offline push that opened intent, or null when it came from no push. */
    public static OfflineMessageBean parse(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        String ext = extras == null ? null : extras.getString("ext");
        if (TextUtils.isEmpty(ext)) {
            return null;
        }
        try {
            JSONObject container = JSON.parseObject(ext);
            JSONObject entity = container == null ? null : container.getJSONObject("entity");
            return entity == null ? null : entity.toJavaObject(OfflineMessageBean.class);
        } catch (JSONException e) {
            return null;
        }
    }
}
