/*
 * Static helpers on the shared HttpClient: cancel forwards a tag, and getHourLiveList posts to the
 * voice service for group i, asking for start 0 to end 20. The callback receives the result, and
 * the request is tagged "queryHourLiveList" so it can be cancelled.
 */
package com.nornelio.common.http;

import com.lzy.okgo.request.PostRequest;
import com.nornelio.common.http.java.JavaHttpCallback;

public class JavaCommonHttpUtil {
    /**
     * 取消网络请求
     */
    public static void cancel(String tag) {
        HttpClient.getInstance().cancel(tag);
    }

    public static void getHourLiveList(int group, JavaHttpCallback javaHttpCallback) {
        HttpClient.getInstance().voicePost("/userinfo/hot/queryHourLiveList", "queryHourLiveList")
                .params("group", group, new boolean[0])
                .params("start", 0, new boolean[0])
                .params("end", 20, new boolean[0])
                .execute(javaHttpCallback);
    }
}
