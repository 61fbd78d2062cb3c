/*
 * The chat emoji: tokens "[face_001]" to "[face_103]" in message text, each shown with the mipmap
 * of the same name (face_001 ...). getResId gives the drawable of a token, null for a token the
 * app has no picture for.
 */
package com.nornelio.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.nornelio.common.BaseAppContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EmojiUtils {

    /** How many chat emoji there are (face_001 to face_103). */
    public static final int FACE_COUNT = 103;

    private static final Map<String, Integer> RES_IDS = new HashMap<>();
    private static List<String> faceList;

    private EmojiUtils() {
    }

    /** The tokens of every chat emoji, in order. */
    public static synchronized List<String> getFaceList() {
        if (faceList == null) {
            List<String> list = new ArrayList<>(FACE_COUNT);
            for (int i = 1; i <= FACE_COUNT; i++) {
                list.add(String.format(java.util.Locale.US, "[face_%03d]", i));
            }
            faceList = Collections.unmodifiableList(list);
        }
        return faceList;
    }

    /** The drawable id of an emoji token such as "[face_001]"; null when the app has none. */
    public static synchronized Integer getResId(String token) {
        if (TextUtils.isEmpty(token)) {
            return null;
        }
        if (RES_IDS.containsKey(token)) {
            return RES_IDS.get(token);
        }
        String name = token;
        if (name.startsWith("[") && name.endsWith("]") && name.length() > 2) {
            name = name.substring(1, name.length() - 1);
        }
        Integer resId = null;
        Context context = BaseAppContext.instance;
        if (context != null) {
            int id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
            if (id == 0) {
                id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            }
            if (id != 0) {
                resId = id;
            }
        }
        RES_IDS.put(token, resId);
        return resId;
    }
}
