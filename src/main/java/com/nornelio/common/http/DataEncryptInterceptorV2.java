/*
 * An OkHttp interceptor that signs requests bound for the app's own servers and attaches an
 * encrypted "token|timestamp|sign" string. intercept first checks the URL against configured
 * hosts, the stored MQTT URL and judegeUrl, and forwards any other request untouched. GET and
 * DELETE are signed from their query parameters and rewritten in the URL. Other methods are signed
 * from their body, which is rebuilt as a form. CommonAppConfig.overrideEnabled selects RSA with
 * the public key or AES with the AES key. If encryption fails, the request goes out unchanged or,
 * for bodies, as the form built by getDefaultRequeset.
 */
package com.nornelio.common.http;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.tencent.bugly.crashreport.CrashReport;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.utils.CacheHelper;
import com.nornelio.common.utils.LogHelper;
import com.nornelio.common.utils.RsaUtils;
import com.nornelio.common.utils.SignUtils;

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

public class DataEncryptInterceptorV2 implements Interceptor {

    private String TAG = DataEncryptInterceptorV2.class.getSimpleName();
    /**
     * Re-read from CommonAppConfig at the start of every intercept call, so a changed RSA key
     * applies from the next request on.
     */
    private String PUCLIC_KEY;
    /**
     * Read once in the constructor, so later changes to the configured AES key are not seen by
     * this instance.
     */
    private String PUCLIC_KEY_AES;

    public DataEncryptInterceptorV2() {
        this.PUCLIC_KEY_AES = CommonAppConfig.getPublicKeyAes();
        this.PUCLIC_KEY = "";
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request;
        Request.Builder builder;
        PUCLIC_KEY = CommonAppConfig.getPublicKey();
        request = chain.request();
        String method = request.method();
        HttpUrl url = request.url();
        String scheme = url.scheme();               //协议 http或https
        String host = url.host();                   //主机地址
        int port = url.port();                      //端口
        String path = url.encodedPath();

        LogHelper.logDebug("http-->" + method + "," + url.toString());
        //判断是否是接口
        String baseUrlWithPort = scheme + "://" + host + ":" + port;
        // The port-less form is used where the stored URL is the longer string, as in
        // mqttUrl.startsWith(baseUrl) and judegeUrl.
        String baseUrl = scheme + "://" + host;
        String mqttUrl = CacheHelper.getInstance().getString("mqttUrl");

        // A request is signed if any single check matches; only when all fail is it passed through
        // as is.
        if (!baseUrlWithPort.startsWith(CommonAppConfig.appHost) && !baseUrlWithPort.startsWith(CommonAppConfig.logHost)
                && !baseUrlWithPort.startsWith(CommonAppConfig.spareHost)
                && !baseUrlWithPort.startsWith(CommonAppConfig.onlineVoiceServer)
                && !baseUrlWithPort.startsWith(CommonAppConfig.gameServer)
                && !baseUrlWithPort.startsWith(CommonAppConfig.gameServerJava)
                && !mqttUrl.startsWith(baseUrl) && !judegeUrl(baseUrl)) {
            LogHelper.logDebug("http-->   拦截器未拦截");
            return chain.proceed(request);
        }
        // The value from getTimeDiff serves as the timestamp, and its parity later selects the
        // ordering mode passed to signFromMapOrdered.
        long timestamp1 = CommonAppConfig.getTimeDiff();
        String token = TextUtils.isEmpty(CommonAppConfig.getInstance().getToken()) ? "" : CommonAppConfig.getInstance().getToken();
        String sign;
        String RSA_sign = "";
        String aes_sign = "";

        boolean isodd = isOdd(timestamp1);
        String timestamp = (timestamp1 + "");

        // Only GET and DELETE take this branch and always return inside it; a request with no
        // query string is forwarded unsigned.
        if (method.toLowerCase().equals("get") || method.toLowerCase().equals("delete")) {
            if (url.encodedQuery() != null) {
                Set<String> set = request.url().queryParameterNames();
                // TreeMap sorts by key, so the sign input does not depend on parameter order in
                // the URL; for a repeated name only the first value is kept.
                TreeMap<String, String> treeMap = new TreeMap<>();
                Iterator<String> iterator = set.iterator();
                while (iterator.hasNext()) {
                    String tempValue = iterator.next();
                    treeMap.put(tempValue, url.queryParameter(tempValue));
                }

                // A token in the query overrides the stored one. token, sign, t and suid are left
                // out of the signed set because they are added back after signing.
                if (treeMap.containsKey("token")) {
                    token = treeMap.get("token");
                    treeMap.remove("token");
                }
                if (treeMap.containsKey("sign")) {
                    treeMap.remove("sign");
                }
                if (treeMap.containsKey("t")) {
                    treeMap.remove("t");
                }
                if (treeMap.containsKey("suid")) {
                    treeMap.remove("suid");
                }

                // When overrideEnabled is false, the code uses signFromMap and RSA; when it is
                // true, it uses signFromMapOrdered with the flipped parity and AES.
                if (!CommonAppConfig.overrideEnabled) {
                    sign = SignUtils.signFromMap(treeMap, timestamp + "");
                } else {
                    sign = SignUtils.signFromMapOrdered(treeMap, timestamp + "", !isodd);
                }

                // For example, with token "abc" and timestamp 12345 the string is "abc|12345|"
                // followed by the computed sign.
                String data = token + "|" + timestamp + "|" + sign; //将token|timestamp|sign加密


                try {
                    if (!CommonAppConfig.overrideEnabled) {
                        RSA_sign = RsaUtils.encryptByPublicKey(data, PUCLIC_KEY);
                        if (RSA_sign == null) {
                            return chain.proceed(request);
                        }
                        // Removing before adding leaves exactly one sign and token parameter,
                        // whatever the caller sent.
                        HttpUrl httpUrl = request.url().newBuilder()
                                .removeAllQueryParameters("sign")
                                .removeAllQueryParameters("token")
                                .addQueryParameter("RSA_sign", RSA_sign)
                                .addQueryParameter("sign", sign)
                                .addQueryParameter("token", token)
                                .build();
                        builder = request.newBuilder();
                        // The timestamp goes out under both timeStamp and t, and the encrypted
                        // string is sent as the sign header.
                        builder.addHeader("timeStamp", timestamp + "");
                        builder.addHeader("t", timestamp + "");
                        builder.addHeader("sign", RSA_sign);
                        request = builder.url(httpUrl).build();
                        LogHelper.logError(TAG + "RSA_sign  :  ", RSA_sign);
                    } else {
                        //AES sign
                        aes_sign = AESEncrypt.encrypt(data, PUCLIC_KEY_AES);
                        // Line breaks are stripped because the value goes into a header and a URL
                        // parameter.
                        aes_sign = aes_sign.replaceAll("\\r|\\n", "");
                        if (aes_sign == null) {
                            return chain.proceed(request);
                        }

                        HttpUrl httpUrl = request.url().newBuilder()
                                .removeAllQueryParameters("sign")
                                .removeAllQueryParameters("token")
                                .addQueryParameter("aes_sign", aes_sign)
                                .addQueryParameter("sign", sign)
                                .addQueryParameter("token", token)
                                .build();
                        builder = request.newBuilder();
                        builder.addHeader("timeStamp", timestamp + "");
                        builder.addHeader("t", timestamp + "");
                        builder.addHeader("sign", aes_sign);
                        request = builder.url(httpUrl).build();
                        LogHelper.logError(TAG + "aes_sign  :  ", aes_sign);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while encrypting or rebuilding sends the request as it was
                    // before signing.
                    return chain.proceed(request);
                }
            }

            return chain.proceed(request);
        }


        //加签
        TreeMap<String, String> responseData = new TreeMap<>();
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            MediaType mediaType = requestBody.contentType();
            // A multipart body cannot be flattened into key/value pairs, so it is sent unsigned.
            if (mediaType != null && mediaType.type().equals("multipart")) {
                return chain.proceed(request);
            }
            String service = "";
            Buffer buffer = new Buffer();
            // The body is read as text only for logging; a FormBody's pairs are then taken from
            // the object itself.
            requestBody.writeTo(buffer);
            String old_body1 = buffer.readUtf8();
            buffer.close();
            LogHelper.logError("old_body:  ", old_body1);
            if (requestBody instanceof FormBody) {
                FormBody formBody = (FormBody) requestBody;
                int length = formBody.size();
                for (int i = 0; i < length; i++) {
                    // Encoded names and values are kept so that rebuilding with addEncoded does
                    // not encode them a second time.
                    responseData.put(formBody.encodedName(i), formBody.encodedValue(i));
                }
                HttpUrl httpUrl = request.url();
                service = httpUrl.queryParameter("service");
                if (!TextUtils.isEmpty(service)) {
                    responseData.put("service", service);
                }
            } else {
                // A non-form body is parsed as "a=b&c=d". The split limit of 2 keeps "=" inside
                // values ("k=a=b" gives k to "a=b"), and an item without "=" maps to "". An empty
                // body yields the single key "".
                String[] array = old_body1.split("&");
                if (array.length > 0) {
                    for (int i = 0; i < array.length; i++) {
                        String[] item = array[i].split("=", 2);
                        if (item.length > 1) {
                            responseData.put(item[0], item[1]);
                        } else if (item.length > 0) {
                            responseData.put(item[0], "");
                        }
                    }
                }
                HttpUrl httpUrl = request.url();
                service = httpUrl.queryParameter("service");
                String r = httpUrl.queryParameter("r");
                // The service query parameter takes precedence; r is signed only when service is
                // absent.
                if (!TextUtils.isEmpty(service)) {
                    responseData.put("service", service);
                } else if (!TextUtils.isEmpty(r)) {
                    responseData.put("r", r);
                }
            }
        } else {
            // With no body there is nothing to sign, so the request is forwarded unchanged.
            return chain.proceed(request);
        }

        if (responseData.containsKey("token")) {
            token = responseData.get("token");
            responseData.remove("token");
        }

        if (responseData.containsKey("sign")) {
            responseData.remove("sign");
        }

        if (responseData.containsKey("t")) {
            responseData.remove("t");
        }

        if (responseData.containsKey("suid")) {
            responseData.remove("suid");
        }

        if (!CommonAppConfig.overrideEnabled) {
            sign = SignUtils.signFromMap(responseData, timestamp);
        } else {
            sign = SignUtils.signFromMapOrdered(responseData, timestamp, !isodd);
        }
        String data = token + "|" + timestamp + "|" + sign; //将token|timestamp|sign加密
        LogHelper.logDebug("http-->post加密前:" + timestamp + "|" + sign);

        try {
            if (!CommonAppConfig.overrideEnabled) {
                RSA_sign = RsaUtils.encryptByPublicKey(data, PUCLIC_KEY);
                if (RSA_sign == null) {
                    return chain.proceed(request);
                }
                LogHelper.logError(TAG + "RSA_sign  :  ", RSA_sign);

                builder = request.newBuilder();
                builder.addHeader("timeStamp", timestamp);
                builder.addHeader("sign", RSA_sign);

                //body
                FormBody.Builder formBuilder = new FormBody.Builder();
                // The body is rebuilt as a URL-encoded form of the sorted pairs followed by
                // RSA_sign and token, replacing the original content type. sign travels only as a
                // header here.
                for (String key : responseData.keySet()) {
                    String value = responseData.get(key);
                    if (value == null) {
                        value = "";
                    }
                    formBuilder.addEncoded(key, value);

                }
                formBuilder.addEncoded("RSA_sign", RSA_sign);
                formBuilder.addEncoded("token", token != null ? token : "");
                FormBody body = formBuilder.build();
                // Only POST and PUT get the new body; any other method keeps its original body and
                // receives just the headers.
                if (method.toLowerCase().equals("post")) {
                    builder.post(body);
                } else if (method.toLowerCase().equals("put")) {
                    builder.put(body);
                }
                // t is added after the body is set, matching the GET branch's headers of
                // timeStamp, t and sign.
                builder.addHeader("t", timestamp);
            } else {
                //AES sign
                aes_sign = AESEncrypt.encrypt(data, PUCLIC_KEY_AES);
                if (aes_sign == null) {
                    return chain.proceed(request);
                }
                aes_sign = aes_sign.replaceAll("\\r|\\n", "");
                LogHelper.logError(TAG + "aes_sign  :  ", aes_sign);

                builder = request.newBuilder();
                builder.addHeader("timeStamp", timestamp);

                //body
                FormBody.Builder formBuilder = new FormBody.Builder();
                for (String key : responseData.keySet()) {
                    String value = responseData.get(key);
                    if (value == null) {
                        value = "";
                    }
                    formBuilder.addEncoded(key, value);
                }
                // Unlike the RSA branch, the AES branch also puts the plain sign into the form
                // next to aes_sign and token.
                builder.addHeader("sign", aes_sign);
                formBuilder.addEncoded("aes_sign", aes_sign);
                formBuilder.addEncoded("sign", sign);
                formBuilder.addEncoded("token", token == null ? "" : token);


                FormBody body = formBuilder.build();
                if (method.toLowerCase().equals("post")) {
                    builder.post(body);
                } else if (method.toLowerCase().equals("put")) {
                    builder.put(body);
                }
                builder.addHeader("t", timestamp);
            }
        } catch (Exception e) {
            // The error is logged and reported to the crash reporter before the fallback request
            // is sent.
            Log.e("加密异常====》", e.toString());
            CrashReport.postCatchedException(new Exception("加密异常 = " + e.toString()));
            e.printStackTrace();

            // data is the unencrypted "token|timestamp|sign" string built above.
            return chain.proceed(getDefaultRequeset(responseData, method, request, data));
        }
        request = builder.build();
        return chain.proceed(request);
    }

    // Fallback request sent when encryption fails: carries the unencrypted sign data
    private Request getDefaultRequeset(TreeMap<String, String> responseData, String method, Request request, String data) {
        // The builder starts from the original request, so its headers are kept and no timeStamp,
        // t or sign header is added.
        Request.Builder builder = request.newBuilder();
        //body
        FormBody.Builder formBuilder = new FormBody.Builder();
        for (String key : responseData.keySet()) {
            String value = responseData.get(key);
            if (value == null) {
                value = "";
            }
            formBuilder.addEncoded(key, value);
        }
        // The unencrypted data is sent under the RSA_sign name, with a reason field marking that
        // encryption failed.
        formBuilder.addEncoded("RSA_sign", data);
        formBuilder.addEncoded("reason", "wrong---");
        FormBody body = formBuilder.build();
        if (method.toLowerCase().equals("post")) {
            builder.post(body);
        } else if (method.toLowerCase().equals("put")) {
            builder.put(body);
        }
        return builder.build();
    }

    private boolean isOdd(long timestamp) {
        // The low bit is tested, which also works for negatives (-3 & 1 is 1); for 12345 it
        // returns true, so the ordered signer receives false.
        return (timestamp & 1) != 0;
    }

    private boolean judegeUrl(String host) {

        if (HttpClient.getInstance().getHttpBean() == null || HttpClient.getInstance().getHttpBean().getList()
                == null) {
            String urlMain = HttpClient.getInstance().getUrl();
            String urlLog = HttpClient.getInstance().getLogUrl();


            if (!TextUtils.isEmpty(urlMain)) {
                if (urlMain.startsWith(host)) return true;
            }

            if (!TextUtils.isEmpty(urlLog)) {
                if (urlLog.startsWith(host)) return true;
            }

        } else {
            List<String> list = HttpClient.getInstance().getHttpBean().getList();
            for (String knownUrl : list) {
                if (knownUrl.startsWith(host) || host.startsWith(knownUrl)) {
                    return true;
                }
            }
        }

        return false;
    }
}
