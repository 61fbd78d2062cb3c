/*
 * Stand-in for OkGo 3 (com.lzy.okgo), which no registry serves: a POST request whose params are
 * sent as a form body.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * POST to url with the params as application/x-www-form-urlencoded; built by OkGo.post.
 */
public class PostRequest<T> extends Request<T, PostRequest<T>> {

    /** A POST to url. */
    public PostRequest(String url) {
        super(url);
    }

    /** The params as a form body (empty when there are none). */
    @Override
    protected RequestBody generateRequestBody() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> param : params.entrySet()) {
            for (String value : param.getValue()) {
                form.add(param.getKey(), value);
            }
        }
        return form.build();
    }

    @Override
    protected okhttp3.Request generateRequest(RequestBody requestBody) {
        return applyHeadersAndTag(new okhttp3.Request.Builder()).url(url).post(requestBody).build();
    }
}
