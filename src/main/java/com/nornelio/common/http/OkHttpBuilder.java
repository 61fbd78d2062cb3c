/*
 * Builds one configured OkHttpClient and makes it the client behind HttpRequestUtil, and creates
 * GET and POST requests that carry suid and t query parameters. The setters only store fields, so
 * they must be called before build() for the timeout and logging interceptor to take effect. The
 * host is read later, each time the header interceptor runs. Each build() installs a new cookie
 * jar and passes the new client to HttpRequestUtil with no caching and a retry count of 1. The tag
 * given to req1 or req2 is the key that cancel() uses to abort those requests.
 */
package com.nornelio.common.http;

import android.app.Application;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.utils.StringUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.net.cookie.CookieJarAdapter;

import cookiestore.CookieStoreImpl;

import com.lzy.okgo.OkGo;

import ssl.SslUtils;

public class OkHttpBuilder {

    private String mHost;
    /**
     * Milliseconds, applied separately to connect, read and write, so the default of 10000 allows
     * up to 10 s for each phase.
     */
    private int mTimeout = 10000;
    private Interceptor mLoggingInterceptor;

    public OkHttpBuilder() {
    }

    public OkHttpClient build(Application application) {
        //设置超时时间
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(mTimeout, TimeUnit.MILLISECONDS);
        builder.readTimeout(mTimeout, TimeUnit.MILLISECONDS);
        builder.writeTimeout(mTimeout, TimeUnit.MILLISECONDS);

        // A new TabPagerBase is created on every build() and becomes that client's cookie store
        // through CookieJarAdapter.
        CookieStoreImpl TabPagerBase = new CookieStoreImpl();
        builder.cookieJar(new CookieJarAdapter(TabPagerBase));

        builder.retryOnConnectionFailure(true);//失败重发
        SslUtils.SslConfig sslConfig = SslUtils.getSslConfig();
        builder.sslSocketFactory(sslConfig.socketFactory, sslConfig.trustManager);
        // Interceptors run in the order they are added, so this logger sees the request before the
        // keep-alive and referer headers are added below.
        if (mLoggingInterceptor != null) {
            builder.addInterceptor(mLoggingInterceptor);
        }

        //设置拦截器
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // mHost is read when each request runs, not when build() runs, so setHost after
                // build still changes the referer; OkHttp rejects a null header value, so a host
                // must be set before any request is sent.
                request = request.newBuilder()
                    .addHeader("Connection", "keep-alive")
                    .addHeader("referer", mHost)
                    .build();
                return chain.proceed(request);
            }
        });

        //设置okgo
        OkHttpClient okHttpClient = builder.build();
        // Every build() re-initialises the shared HttpRequestUtil with the newest client.
        OkGo.getInstance().init(application)
            .setOkHttpClient(okHttpClient)
            .setCacheMode(CacheMode.NO_CACHE)
            .setRetryCount(1);

        return okHttpClient;
    }


    public void cancel(OkHttpClient okHttpClient, String tag) {
        OkGo.cancelTag(okHttpClient, tag);
    }

    /**
     * 带上suid和t参数
     *
     * @param url              接口地址
     * @param tag              取消请求
     * @param classType        数据类型
     * @return 请求
     */
    public <T> GetRequest<T> req1(String url, String tag, final Class<T> classType) {
        if (!url.contains("?")) {
            url = StringUtils.appendSuffix(url, "?");
        } else {
            url = StringUtils.appendSuffix(url, "&");
        }
        // A url that ends in "?&" loses its last character, so "api?&" becomes "api?" and suid
        // follows the "?" directly.
        if (url.endsWith("?&")) {
            url = url.substring(0, url.length() - 1);
        }
        String t = CommonAppConfig.getTimeDiffString();

        // classType is not used; the parameters always go last, so a url "api/list" becomes
        // "api/list?suid=<userId>&t=<t>".
        GetRequest<T> getRequest = OkGo.get(url + "suid=" + CommonAppConfig.getInstance().getUserId() +
                "&t=" + t);
        // This tag is the one that cancel() matches.
        return (GetRequest<T>) getRequest.tag(tag);
    }

    /**
     * 带上suid和t参数
     *
     * @param url              接口地址
     * @param tag              取消请求
     * @param classType        数据类型
     * @return 请求
     */
    public <T> PostRequest<T> req2(String url, String tag, final Class<T> classType) {
        // Same url handling as req1; for this POST the suid and t values go in the query string,
        // not the body.
        if (!url.contains("?")) {
            url = StringUtils.appendSuffix(url, "?");
        } else {
            url = StringUtils.appendSuffix(url, "&");
        }
        if (url.endsWith("?&")) {
            url = url.substring(0, url.length() - 1);
        }
        String t = CommonAppConfig.getTimeDiffString();

        PostRequest<T> getRequest = OkGo.post(url + "suid=" + CommonAppConfig.getInstance().getUserId() +
                "&t=" + t);
        return (PostRequest<T>) getRequest.tag(tag);
    }

    public OkHttpBuilder setHost(String host) {
        mHost = host;
        return this;
    }

    public OkHttpBuilder setTimeout(int timeout) {
        mTimeout = timeout;
        return this;
    }

    public OkHttpBuilder setLoggingInterceptor(Interceptor loggingInterceptor) {
        mLoggingInterceptor = loggingInterceptor;
        return this;
    }

}
