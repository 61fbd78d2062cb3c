/*
 * Base of the app's request classes (the request classes of app.api, app.live.request and app.home.net):
 * gives them the app's one HttpClient, through which they build and send their requests.
 */
package network

import com.nornelio.common.http.HttpClient

/**
 * Base class of the request classes.
 */
open class ApiRequestBase {

    /** The app's HTTP client. */
    protected val httpClient: HttpClient
        get() = HttpClient.getInstance()
}
