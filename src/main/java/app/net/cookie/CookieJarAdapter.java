/*
 * Bridges OkHttp's cookie callbacks to a CookieStore, handing it each response's cookies and
 * reading back the cookies to send with each request.
 */
package app.net.cookie;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import store.CookieStore;

public class CookieJarAdapter implements CookieJar {

    private CookieStore cookieStore;

    public CookieJarAdapter(CookieStore cookieStore) {
        // Rejecting null here lets both callbacks use the store without checking.
        if (cookieStore == null) {
            throw new IllegalArgumentException("cookieStore can not be null!");
        }
        this.cookieStore = cookieStore;
    }

    /**
     * Both methods lock this adapter, so a save and a load through it never run at once.
     */
    @Override
    public synchronized void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
        cookieStore.saveCookies(httpUrl, list);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl httpUrl) {
        return cookieStore.loadCookies(httpUrl);
    }
}
