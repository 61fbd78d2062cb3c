/*
 * Signs outgoing OkHttp requests bound for the configured hosts. intercept picks matching hosts
 * and collects the request parameters into a key-sorted TreeMap, minus any token. It passes that
 * map with a timestamp to SignUtils.signFromMap, then encrypts the string token|timestamp|sign
 * with the RSA public key read into PUCLIC_KEY. The encrypted value goes into the timeStamp, t and
 * sign headers. With the plain sign and token, it also goes into a rebuilt form body for POST and
 * PUT, or into the query string for GET and DELETE. If encryption returns null the original
 * request is sent, and an exception in the body path falls back to getDefaultRequeset.
 */
package com.nornelio.common.http;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.SignUtils;
import com.nornelio.common.utils.RsaUtils;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class DataEncryptInterceptor implements Interceptor {

    private String TAG = DataEncryptInterceptor.class.getSimpleName();
    /**
     * Overwritten from CommonAppConfig at the start of every intercept call, so a changed key
     * takes effect on the next request.
     */
    private String PUCLIC_KEY = "";

    /**
     * Post 请求拼接参数（加密失败时使用）
     *
     * @param treeMap
     */
    private Request getDefaultRequeset(TreeMap<String, String> treeMap, String posttype, Request oldRequest, String sign) {
        // Builds the body used when encryption throws: the same sorted parameters with null values
        // sent as empty strings, then RSA_sign holding the unencrypted token|timestamp|sign text,
        // then a reason field. The body is set only for post or put. If writing the new body to a
        // buffer throws IOException, the untouched oldRequest is returned instead.
        Request.Builder newRequestBuilder = oldRequest.newBuilder();
        FormBody.Builder fromBuilder = new FormBody.Builder();
        Set<?> set = treeMap.keySet();
        for (Object s : set) {
            String value = treeMap.get(s);
            if (value == null) {
                value = "";
            }
            fromBuilder.addEncoded((String) s, value);

        }
        fromBuilder.addEncoded("RSA_sign", sign);
        fromBuilder.addEncoded("reason", "wrong---");
        FormBody formBody = fromBuilder.build();
        if (posttype.toLowerCase().equals("post")) {
            newRequestBuilder.post(formBody);
        } else if (posttype.toLowerCase().equals("put")) {
            newRequestBuilder.put(formBody);
        }
        Buffer bufferOld = new Buffer();
        try {
            formBody.writeTo(bufferOld);
            String old_body = bufferOld.readUtf8();
            bufferOld.close();
            return newRequestBuilder.build();
        } catch (IOException e) {
            e.printStackTrace();
            return oldRequest;
        }
    }

    /**
     * Matches by prefix in either direction against the list held by HttpClient's bean. An entry
     * equal to the url, one that extends it with a path, or one that it extends all count, and an
     * empty entry matches any url. A null bean or list means no match.
     */
    private boolean judegeUrl(String url) {
        if (HttpClient.getInstance().getHttpBean() != null) {
            if (HttpClient.getInstance().getHttpBean().getList() != null) {
                List<String> list = HttpClient.getInstance().getHttpBean().getList();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).startsWith(url) || url.startsWith(list.get(i))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Chooses the signing branch from the host and method; every path ends in chain.proceed, with
     * either the rebuilt request or the original one.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {

        PUCLIC_KEY = CommonAppConfig.getPublicKey();
        Request request = chain.request();

        String method = request.method();
        HttpUrl httpUrl = request.url();
        String scheme = httpUrl.scheme();
        String host = httpUrl.host();
        // port() returns the scheme default when the URL names none, so target always carries a
        // port (e.g. :443 for https), while target_old is scheme and host only.
        int port = httpUrl.port();
        String path = httpUrl.encodedPath();
        Logger.logDebug("http-->" + method + "," + httpUrl.toString());
        String target = scheme + "://" + host + ":" + port;
        String target_old = scheme + "://" + host;
        // A request is also signed when its scheme and host begin the stored MQTT address.
        String mqttUrl = PreferenceHelper.getInstance().getString("mqttUrl");

        // 只对本应用的服务器地址进行签名加密
        if (target.startsWith(CommonAppConfig.appHost)
                || target.startsWith(CommonAppConfig.logHost)
                || target.startsWith(CommonAppConfig.spareHost)
                || target.startsWith(CommonAppConfig.onlineVoiceServer)
                || target.startsWith(CommonAppConfig.gameServer)
                || mqttUrl.startsWith(target_old)
                || judegeUrl(target_old)
        ) {
            String timeStamp = CommonAppConfig.getTimeDiffString();
            // The default token comes from app config and is replaced below when the request
            // carries its own token parameter.
            String token = TextUtils.isEmpty(CommonAppConfig.getInstance().getToken()) ? "" : CommonAppConfig.getInstance().getToken();
            // Every method other than GET and DELETE takes the body path, including PATCH; a
            // request with no body then goes out unchanged.
            if (!(method.toLowerCase().equals("get") || method.toLowerCase().equals("delete"))) {
                RequestBody oldBody = request.body();
                if (oldBody != null) {
                    MediaType mediaType = oldBody.contentType();
                    // Multipart bodies leave before any parsing and are sent unsigned.
                    if (mediaType != null && mediaType.type().equals("multipart")) {
                        return chain.proceed(request);
                    }
                    // 获取post请求内容
                    Buffer bufferOld = new Buffer();
                    // Reads the whole body into memory to log it and, for non-form bodies, to
                    // parse it.
                    oldBody.writeTo(bufferOld);
                    String old_body = bufferOld.readUtf8();
                    bufferOld.close();
                    Logger.logError("old_body:  ", old_body);
                    // POST参数按key名字典排序,构建一个树形图来记录
                    TreeMap<String, String> treeMapParmas = new TreeMap<>();
                    if (oldBody instanceof FormBody) {
                        // 获取FormBody对象
                        FormBody formBody = (FormBody) oldBody;
                        for (int i = 0; i < formBody.size(); i++) {
                            // 将post参数以key-value形式存入树形图中
                            treeMapParmas.put(formBody.encodedName(i), formBody.encodedValue(i));
                        }
                        // 获取url参数中的service字符串
                        String servicemethod = request.url().queryParameter("service");
                        // The service query parameter joins the signed map and replaces any body
                        // field of that name, while also staying in the URL.
                        if (!TextUtils.isEmpty(servicemethod)) {
                            // 存入treemap中
                            treeMapParmas.put("service", servicemethod);
                        }
                    } else {
                        // 非FormBody时按&和=拆分请求体
                        String[] arrayParams = old_body.split("&");
                        if (arrayParams != null && arrayParams.length > 0) {
                            for (int i = 0; i < arrayParams.length; i++) {
                                // The limit of 2 keeps any later "=" in the value: "k=x=y" maps k
                                // to "x=y", and a bare "flag" maps to an empty string.
                                String[] itemParams = arrayParams[i].split("=", 2);
                                if (itemParams.length > 1) {
                                    treeMapParmas.put(itemParams[0], itemParams[1]);
                                } else if (itemParams.length > 0) {
                                    treeMapParmas.put(itemParams[0], "");
                                }
                            }
                        }
                        // 截取URL中的servicemethod并存入treemap中
                        String servicemethod = request.url().queryParameter("service");
                        String servicemethod2 = request.url().queryParameter("r");
                        // r is used only when service is absent or empty.
                        if (!TextUtils.isEmpty(servicemethod)) {
                            treeMapParmas.put("service", servicemethod);
                        } else if (!TextUtils.isEmpty(servicemethod2)) {
                            treeMapParmas.put("r", servicemethod2);
                        }
                    }

                    //替换token（如果有token的话），重新generate sign
                    if (treeMapParmas.containsKey("token")) {
                        token = treeMapParmas.get("token");
                        treeMapParmas.remove("token");
                    }

                    // 生成doQuery参数
                    String doQuery_sign = SignUtils.signFromMap(treeMapParmas, timeStamp);
                    // 拼接需要加密的字符串：token|timestamp|sign
                    String RSA_sign = token + "|" + timeStamp + "|" + doQuery_sign;
                    Logger.logDebug("http-->post加密前:" + timeStamp + "|" + doQuery_sign);
                    try {
                        String RSA_sign_encode = RsaUtils.encryptByPublicKey(RSA_sign, PUCLIC_KEY);//加密的sign
                        // A null result sends the original request without any signing.
                        if (RSA_sign_encode == null) {
                            return chain.proceed(request);
                        } else {
                            Logger.logDebug("http-->post加密结果:" + RSA_sign_encode);
                        }
                        // 请求中增加header,方便后端接收
                        Request.Builder newRequestBuilder = request.newBuilder();
                        //加数据签名
                        if (timeStamp != null) {
                            newRequestBuilder.addHeader("timeStamp", timeStamp);
                        }
                        // The sign header holds the RSA-encrypted string, while the sign form
                        // field below holds the plain digest.
                        newRequestBuilder.addHeader("sign", RSA_sign_encode);
                        // post请求中拼接加密参数
                        FormBody.Builder fromBuilder = new FormBody.Builder();
                        // The rebuilt body is the sorted parameters followed by RSA_sign, sign and
                        // token, in that order.
                        Set<?> set = treeMapParmas.keySet();
                        for (Object s : set) {
                            String value = treeMapParmas.get(s);
                            if (value == null) {
                                value = "";
                            }
                            fromBuilder.addEncoded((String) s, value);
                        }
                        fromBuilder.addEncoded("RSA_sign", RSA_sign_encode);
                        fromBuilder.addEncoded("sign", doQuery_sign);
                        fromBuilder.addEncoded("token", token == null ? "" : token);
                        FormBody formBody = fromBuilder.build();

                        // Only POST and PUT get the new body; for other methods the headers are
                        // added but the original body is kept.
                        if (method.toLowerCase().equals("post")) {
                            newRequestBuilder.post(formBody);
                        } else if (method.toLowerCase().equals("put")) {
                            newRequestBuilder.put(formBody);
                        }
                        newRequestBuilder.addHeader("t", timeStamp);
                        Buffer buffer = new Buffer();
                        // Serializes the new body only for the log line.
                        formBody.writeTo(buffer);
                        String new_body = buffer.readUtf8();
                        buffer.close();
                        Logger.logError("new_body==:  ", new_body);

                        request = newRequestBuilder.build();
                    } catch (Exception e) {
                        Log.e("加密异常====》", String.valueOf(e));
                        CrashReport.postCatchedException(new Exception("加密异常 = " + e.toString()));
                        e.printStackTrace();

                        // On any exception, the request is resent through the fallback body, which
                        // carries the unencrypted RSA_sign text; the exception is reported to the
                        // crash reporter first.
                        request = getDefaultRequeset(treeMapParmas, method, request, RSA_sign);
                        return chain.proceed(request);
                    }
                }
            } else {
                // GET and DELETE are signed only when the URL has a query; without one the request
                // proceeds untouched.
                if (httpUrl.encodedQuery() != null) {
                    // URL参数按key名字典排序,构建一个树形图来记录
                    Set<String> set = request.url().queryParameterNames();

                    Iterator<String> iter = set.iterator();
                    TreeMap<String, String> treeMapParmas = new TreeMap<>();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        // queryParameter returns the first decoded value, so a repeated name adds
                        // only its first value, and a name without "=" maps to null.
                        String value = httpUrl.queryParameter(key);
                        treeMapParmas.put(key, value);
                    }
                    //替换token（如果有token的话），重新generate sign
                    if (treeMapParmas.containsKey("token")) {
                        token = treeMapParmas.get("token");
                        treeMapParmas.remove("token");
                    }
                    String sign = SignUtils.signFromMap(treeMapParmas, timeStamp);
                    String RSA_sign = token + "|" + timeStamp + "|" + sign;
                    try {
                        String RSA_sign_encode = RsaUtils.encryptByPublicKey(RSA_sign, PUCLIC_KEY);
                        if (RSA_sign_encode == null) {
                            return chain.proceed(request);
                        }
                        HttpUrl.Builder httpUrlBuilder = request.url().newBuilder();
                        // Old sign and token parameters are removed before RSA_sign, sign and
                        // token are appended at the end of the query, so sign and token each
                        // appear once.
                        httpUrlBuilder.removeAllQueryParameters("sign");
                        httpUrlBuilder.removeAllQueryParameters("token");
                        httpUrlBuilder.addQueryParameter("RSA_sign", RSA_sign_encode);
                        httpUrlBuilder.addQueryParameter("sign", sign);
                        httpUrlBuilder.addQueryParameter("token", token);
                        HttpUrl httpUrl_new = httpUrlBuilder.build();

                        Request.Builder newRequestBuilder = request.newBuilder();
                        newRequestBuilder.addHeader("timeStamp", timeStamp);
                        newRequestBuilder.addHeader("t", timeStamp);
                        newRequestBuilder.addHeader("sign", RSA_sign_encode);
                        request = newRequestBuilder.url(httpUrl_new).build();
                        Logger.logError(TAG, RSA_sign_encode);
                    } catch (Exception e) {
                        e.printStackTrace();

                        return chain.proceed(request);
                    }
                }
            }
        }

        // Reached by requests to other hosts, bodyless requests, GET or DELETE without a query,
        // and every successfully rebuilt request.
        return chain.proceed(request);
    }

}
