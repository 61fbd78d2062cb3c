/*
 * Store of HTTP cookies by URL, behind the OkHttp cookie jar of the app's HTTP client
 * (app.net.cookie.CookieJarAdapter).
 */
package store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Keeps the cookies servers set and gives them back for later requests.
 */
public interface CookieStore {

    /** Saves the cookies that a response from {@code url} set. */
    void saveCookies(HttpUrl url, List<Cookie> cookies);

    /** Returns the cookies to send with a request to {@code url}. */
    List<Cookie> loadCookies(HttpUrl url);
}
