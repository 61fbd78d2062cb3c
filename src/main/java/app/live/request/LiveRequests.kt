/*
 * Declares a request class with no members, relying entirely on ApiRequestBase.
 */
package app.live.request

import network.ApiRequestBase

class LiveRequests : ApiRequestBase()
