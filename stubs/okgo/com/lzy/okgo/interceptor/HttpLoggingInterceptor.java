/*
 * Stand-in for OkGo 3 (com.lzy.okgo), which no registry serves: an OkHttp interceptor that logs
 * each request and its response to the Android log under a tag.
 */
package com.lzy.okgo.interceptor;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Logs the request line, headers and text bodies of every call when the print level is BODY.
 */
public class HttpLoggingInterceptor implements Interceptor {

    /** Largest response body read for the log. */
    private static final long MAX_LOGGED_BODY = 1024 * 1024;

    /** How much is logged. */
    public enum Level {
        /** Nothing. */
        NONE,
        /** Request and response lines, headers and bodies. */
        BODY
    }

    private final String tag;
    private volatile Level printLevel = Level.NONE;

    /** Logs under tag. */
    public HttpLoggingInterceptor(String tag) {
        this.tag = tag;
    }

    /** Sets how much is logged. */
    public void setPrintLevel(Level level) {
        this.printLevel = level == null ? Level.NONE : level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        StringBuilder out = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        out.append('\n').append(request.headers());
        RequestBody requestBody = request.body();
        if (requestBody != null && isText(requestBody.contentType())) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            out.append(buffer.readString(StandardCharsets.UTF_8));
        }
        Log.d(tag, out.toString());
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Log.d(tag, "<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = (System.nanoTime() - start) / 1_000_000;
        out = new StringBuilder("<-- ").append(response.code()).append(' ').append(response.message())
                .append(' ').append(response.request().url()).append(" (").append(tookMs).append("ms)");
        out.append('\n').append(response.headers());
        ResponseBody body = response.body();
        if (body != null && isText(body.contentType())) {
            out.append(response.peekBody(MAX_LOGGED_BODY).string());
        }
        Log.d(tag, out.toString());
        return response;
    }

    /** True for bodies worth printing as text (text, json, xml, form). */
    private static boolean isText(MediaType type) {
        if (type == null) {
            return false;
        }
        if ("text".equals(type.type())) {
            return true;
        }
        String subtype = type.subtype().toLowerCase();
        return subtype.contains("json") || subtype.contains("xml") || subtype.contains("x-www-form-urlencoded") || subtype.contains("html") || subtype.contains("plain");
    }
}
