/*
 * Stand-in for OkGo 3 (com.lzy.okgo), which no registry serves: what a request reports to while
 * it runs. convertResponse runs on the network thread; the other methods run on the main thread.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Receives the stages of one request: start, the converted body or a failure, then finish.
 */
public interface Callback<T> {

    /** Called before the request is sent. */
    void onStart(Request<T, ? extends Request> request);

    /** Called with the converted body when the server answered and conversion succeeded. */
    void onSuccess(Response<T> response);

    /** Called with a cached body; this stand-in keeps no cache, so it is never called. */
    void onCacheSuccess(Response<T> response);

    /** Called when the request failed, the server answered 404 or 5xx, or conversion threw. */
    void onError(Response<T> response);

    /** Called last, after onSuccess or onError. */
    void onFinish();

    /** Called while a request body is uploaded. */
    void uploadProgress(Progress progress);

    /** Called while a response body is downloaded. */
    void downloadProgress(Progress progress);

    /** Turns the raw response into the body type; runs on the network thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
