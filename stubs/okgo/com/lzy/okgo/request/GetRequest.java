/*
 * Stand-in for OkGo 3 (com.lzy.okgo), which no registry serves: a GET request whose params are
 * appended to the url's query string.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

/**
 * GET to url; built by OkGo.get.
 */
public class GetRequest<T> extends Request<T, GetRequest<T>> {

    /** A GET to url. */
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected RequestBody generateRequestBody() {
        return null;
    }

    /** The url with every param added to its query. */
    @Override
    protected okhttp3.Request generateRequest(RequestBody requestBody) {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> param : params.entrySet()) {
            for (String value : param.getValue()) {
                urlBuilder.addQueryParameter(param.getKey(), value);
            }
        }
        return applyHeadersAndTag(new okhttp3.Request.Builder()).url(urlBuilder.build()).get().build();
    }
}
