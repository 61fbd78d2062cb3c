/*
 * Base of the app's own chat message types. Each of them carries one string, its content (for
 * most types a JSON document of a bean, for the system card a name), which the item providers
 * read back through getContent. On the wire the body is the JSON object {"content": "..."}:
 * encode writes it and the byte[] constructor of each subclass reads it back, so a message
 * survives the IM store and delivery unchanged. A body that is not that JSON object leaves the
 * content null.
 */
package io.rong.imkit.message;

import android.os.Parcel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.model.MessageContent;

public abstract class ContentMessage extends MessageContent {

    /**
     * The key of the content in the encoded body.
     */
    private static final String KEY_CONTENT = "content";

    private String content;

    /**
     * Creates a message that carries the given content.
     */
    protected ContentMessage(String content) {
        this.content = content;
    }

    /**
     * Decodes a body written by {@link #encode()}.
     */
    protected ContentMessage(byte[] data) {
        if (data == null) {
            return;
        }
        try {
            JSONObject body = JSON.parseObject(new String(data, StandardCharsets.UTF_8));
            if (body != null) {
                content = body.getString(KEY_CONTENT);
            }
        } catch (Exception e) {
            content = null;
        }
    }

    /**
     * Reads the content written by {@link #writeToParcel(Parcel, int)}.
     */
    protected ContentMessage(Parcel in) {
        content = in.readString();
    }

    /**
     * Encodes the content as the JSON body {"content": "..."} in UTF-8.
     */
    @Override
    public byte[] encode() {
        JSONObject body = new JSONObject();
        body.put(KEY_CONTENT, content);
        return body.toJSONString().getBytes(StandardCharsets.UTF_8);
    }

    /** @return the content this message carries */
    public String getContent() {
        return content;
    }

    /** @param content the content this message carries */
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
    }
}
