/*
 * Stand-in for OkGo 3 (com.lzy.okgo), which no registry serves: the entry point that holds the
 * shared OkHttpClient, retry count and cache mode, creates GET and POST requests and cancels
 * requests by tag. The work is done by OkHttp 3.
 */
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Shared HTTP settings and request factory.
 */
public final class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private final Handler delivery = new Handler(Looper.getMainLooper());
    private Application context;
    private OkHttpClient okHttpClient;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private int retryCount;

    private OkGo() {
    }

    /** The one instance. */
    public static OkGo getInstance() {
        return INSTANCE;
    }

    /** A GET request to url. */
    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    /** A POST request to url. */
    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** Remembers the application. */
    public OkGo init(Application app) {
        this.context = app;
        return this;
    }

    /** The application given to init. */
    public Context getContext() {
        return context;
    }

    /** The main-thread handler that callbacks run on. */
    public Handler getDelivery() {
        return delivery;
    }

    /** Sets the client every request runs on. */
    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        return this;
    }

    /** The client requests run on; a plain one until setOkHttpClient is called. */
    public OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    /** Sets the cache mode of new requests. */
    public OkGo setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    /** The cache mode of new requests. */
    public CacheMode getCacheMode() {
        return cacheMode;
    }

    /** Sets how often new requests retry a network failure. */
    public OkGo setRetryCount(int retryCount) {
        if (retryCount < 0) {
            throw new IllegalArgumentException("retryCount must be >= 0");
        }
        this.retryCount = retryCount;
        return this;
    }

    /** How often new requests retry a network failure. */
    public int getRetryCount() {
        return retryCount;
    }

    /** Cancels the queued and running requests tagged tag on the shared client. */
    public void cancelTag(Object tag) {
        cancelTag(getOkHttpClient(), tag);
    }

    /** Cancels the queued and running requests of client tagged tag. */
    public static void cancelTag(OkHttpClient client, Object tag) {
        if (client == null || tag == null) {
            return;
        }
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
