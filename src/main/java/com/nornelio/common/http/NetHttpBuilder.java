/*
 * Builds the shared OkHttpClient from values collected by the fluent setters, which must be called
 * before build because build reads them only once. The client gets equal connect, read and write
 * timeouts, a cookie jar over a fresh CookieStoreImpl, the SSL settings from SslUtil, retry on
 * connection failure, optional logging, a header-adding interceptor and DataEncryptInterceptorV2.
 * It is then passed to OkGoInit with no caching and a retry count of 1.
 */
package com.nornelio.common.http;

import android.app.Application;

import com.lzy.okgo.cache.CacheMode;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.net.cookie.CookieJarAdapter;

import com.lzy.okgo.OkGo;

import cookiestore.CookieStoreImpl;

import ssl.SslUtils;

public class NetHttpBuilder extends OkHttpBuilder {

    /**
     * Default of 10000 ms, used for all three timeouts when setTimeout is not called.
     */
    private int mTimeout = 10000;
    private String mHost;
    private Interceptor mLoggingInterceptor;

    @Override
    public OkHttpClient build(Application application) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(mTimeout, TimeUnit.MILLISECONDS);
        builder.readTimeout(mTimeout, TimeUnit.MILLISECONDS);
        builder.writeTimeout(mTimeout, TimeUnit.MILLISECONDS);
        CookieStoreImpl store = new CookieStoreImpl();
        builder.cookieJar(new CookieJarAdapter(store));
        builder.retryOnConnectionFailure(true);
        SslUtils.SslConfig sslConfig = SslUtils.getSslConfig();
        builder.sslSocketFactory(sslConfig.socketFactory, sslConfig.trustManager);

        // Application interceptors run in the order they are added, so the logger sees each
        // request before the later interceptors add headers and run DataEncryptInterceptorV2.
        if (mLoggingInterceptor != null) {
            builder.addInterceptor(mLoggingInterceptor);
        }
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request r = chain.request();// 原来的请求
                // setHost must have been called first, because OkHttp's addHeader rejects a null
                // value and mHost would otherwise be null.
                Request request = r.newBuilder()
                        .addHeader("Connection", "keep-alive")
                        .addHeader("referer", mHost)
                        .build();
                return chain.proceed(request);
            }
        });

        builder.addInterceptor(new DataEncryptInterceptorV2());

        OkHttpClient okHttpClient = builder.build();
        OkGo
                .getInstance()
                .init(application)
                .setOkHttpClient(okHttpClient)
                .setCacheMode(CacheMode.NO_CACHE)
                .setRetryCount(1);

        return okHttpClient;
    }

    @Override
    public OkHttpBuilder setHost(String host) {
        mHost = host;
        return this;
    }

    @Override
    public OkHttpBuilder setLoggingInterceptor(Interceptor loggingInterceptor) {
        mLoggingInterceptor = loggingInterceptor;
        return this;
    }

    @Override
    public OkHttpBuilder setTimeout(int timeout) {
        mTimeout = timeout;
        return this;
    }
}
