/*
 * Stand-in for OkGo 3 (com.lzy.okgo), which no registry serves: the base of the fluent request
 * builders. It collects params, headers, a tag and a retry count, builds an OkHttp request, runs
 * it on the shared OkHttpClient and reports to a Callback: onStart, then onSuccess with the body
 * the callback converted or onError, then onFinish, all on the main thread.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * A request to url returning T; R is the concrete builder type the fluent setters return.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    /** The address, with any query string given by the caller. */
    protected String url;
    /** The key cancelTag matches, or null. */
    protected Object tag;
    /** How many times a request that failed on the network is sent again. */
    protected int retryCount;
    /** The cache mode; only NO_CACHE exists here. */
    protected CacheMode cacheMode;
    /** The params in the order added; a key may hold several values. */
    protected final Map<String, List<String>> params = new LinkedHashMap<>();
    /** The headers in the order added. */
    protected final Map<String, String> headers = new LinkedHashMap<>();

    /** A request to url with the shared retry count and cache mode. */
    public Request(String url) {
        this.url = url;
        OkGo okGo = OkGo.getInstance();
        this.retryCount = okGo.getRetryCount();
        this.cacheMode = okGo.getCacheMode();
    }

    /** Sets the tag that OkGo.cancelTag matches. */
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Sets how many times a network failure is retried. */
    public R retryCount(int retryCount) {
        this.retryCount = retryCount;
        return (R) this;
    }

    /** Sets the cache mode. */
    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    /** Adds a header; a null key or value is ignored. */
    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    /**
     * Adds a param; a null key or value is ignored. isReplace (true when left out) replaces the
     * values the key had; false adds one more value.
     */
    public R params(String key, String value, boolean... isReplace) {
        if (key != null && value != null) {
            List<String> values = params.get(key);
            if (values == null || isReplace.length == 0 || isReplace[0]) {
                values = new ArrayList<>();
                params.put(key, values);
            }
            values.add(value);
        }
        return (R) this;
    }

    /** Adds an int param. */
    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    /** Adds a long param. */
    public R params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    /** Adds a float param. */
    public R params(String key, float value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    /** Adds a double param. */
    public R params(String key, double value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    /** Adds a char param. */
    public R params(String key, char value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    /** Adds a boolean param. */
    public R params(String key, boolean value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    /** The request body, or null for a method without one. */
    protected abstract RequestBody generateRequestBody();

    /** The OkHttp request carrying url, headers, tag and body. */
    protected abstract okhttp3.Request generateRequest(RequestBody requestBody);

    /** Adds the headers and the tag to builder. */
    protected okhttp3.Request.Builder applyHeadersAndTag(okhttp3.Request.Builder builder) {
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if (tag != null) {
            builder.tag(tag);
        }
        return builder;
    }

    /**
     * Sends the request and reports to callback. A network failure is retried up to the retry
     * count; a cancelled request reports nothing more. A 404 or 5xx answer, a failure or a
     * convertResponse that throws goes to onError; otherwise onSuccess gets the converted body.
     */
    public void execute(final Callback<T> callback) {
        final Handler delivery = OkGo.getInstance().getDelivery();
        delivery.post(() -> {
            callback.onStart(Request.this);
            final okhttp3.Request request;
            try {
                request = generateRequest(generateRequestBody());
            } catch (RuntimeException e) {
                callback.onError(Response.error(e, null));
                callback.onFinish();
                return;
            }
            final OkHttpClient client = OkGo.getInstance().getOkHttpClient();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                private int retried;

                @Override
                public void onFailure(Call call, IOException e) {
                    if (call.isCanceled()) {
                        return;
                    }
                    if (retried < retryCount) {
                        retried++;
                        client.newCall(request).enqueue(this);
                        return;
                    }
                    Response<T> failed = Response.error(e, null);
                    failed.setRawCall(call);
                    deliverError(callback, failed);
                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) {
                    int code = response.code();
                    if (code == 404 || code >= 500) {
                        response.close();
                        deliverError(callback, Response.error(new IOException("HTTP " + code + " " + response.message()), response));
                        return;
                    }
                    final T body;
                    try {
                        body = callback.convertResponse(response);
                    } catch (Throwable t) {
                        deliverError(callback, Response.error(t, response));
                        return;
                    } finally {
                        response.close();
                    }
                    final Response<T> success = Response.success(body, response);
                    delivery.post(() -> {
                        callback.onSuccess(success);
                        callback.onFinish();
                    });
                }
            });
        });
    }

    private void deliverError(final Callback<T> callback, final Response<T> error) {
        OkGo.getInstance().getDelivery().post(() -> {
            callback.onError(error);
            callback.onFinish();
        });
    }
}
