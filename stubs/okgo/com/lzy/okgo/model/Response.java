/*
 * Stand-in for OkGo 3 (com.lzy.okgo), which no registry serves: the outcome of a request handed
 * to a callback, holding either the converted body or the failure, the raw OkHttp response
 * when the server answered, and the call when the network failed.
 */
package com.lzy.okgo.model;

/**
 * A converted body or the exception that stopped the request.
 */
public final class Response<T> {

    private final T body;
    private final Throwable exception;
    private final okhttp3.Response rawResponse;
    private okhttp3.Call rawCall;

    private Response(T body, Throwable exception, okhttp3.Response rawResponse) {
        this.body = body;
        this.exception = exception;
        this.rawResponse = rawResponse;
    }

    /** A successful outcome with the converted body. */
    public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
        return new Response<>(body, null, rawResponse);
    }

    /** A failed outcome; rawResponse is null when no answer came. */
    public static <T> Response<T> error(Throwable exception, okhttp3.Response rawResponse) {
        return new Response<>(null, exception, rawResponse);
    }

    /** The converted body, null on failure. */
    public T body() {
        return body;
    }

    /** The converted body, null on failure. */
    public T getBody() {
        return body;
    }

    /** The HTTP status code, or -1 when no answer came. */
    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    /** The HTTP status message, or the failure's message when no answer came. */
    public String getMessage() {
        if (rawResponse != null) {
            return rawResponse.message();
        }
        return exception == null ? null : exception.getMessage();
    }

    /** The failure, null on success. */
    public Throwable getException() {
        return exception;
    }

    /** True when the request succeeded and the body was converted. */
    public boolean isSuccessful() {
        return exception == null;
    }

    /** The OkHttp call that failed with no answer, else null. */
    public okhttp3.Call getRawCall() {
        return rawCall;
    }

    /** Set by the request whose call failed with no answer. */
    public void setRawCall(okhttp3.Call rawCall) {
        this.rawCall = rawCall;
    }

    /** The OkHttp response, null when no answer came. */
    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }
}
