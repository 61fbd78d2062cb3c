/*
 * Declares a request class with no members, relying entirely on ApiRequestBase.
 */
package app.live.request

import api.ApiRequestBase

class LiveRequests : ApiRequestBase()
