/*
 * Stand-in for the MIUI "GetApps" install-referrer client, a device vendor's service that the
 * AppsFlyer SDK (served, in the build) looks up at its start. No such service runs on this host, so
 * the client never connects: startConnection hands nothing back and isReady stays false. It exists
 * because the JVM, unlike the Android runtime, refuses to load SDK classes that name a missing type.
 */
package com.miui.referrer.api

import android.content.Context

/** Told when the connection to the referrer service is set up or lost. */
interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)
    fun onGetAppsServiceDisconnected()
}

/** The referrer the service reports for this install. */
class GetAppsReferrerDetails(
    val installReferrer: String?,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
    val referrerClickTimestampServerSeconds: Long,
    val installBeginTimestampServerSeconds: Long,
    val installVersion: String?
)

/** The client of the referrer service; on this host the service is absent. */
class GetAppsReferrerClient private constructor() {

    /** Builds the client for a context. */
    class Builder(private val context: Context) {
        fun build(): GetAppsReferrerClient = GetAppsReferrerClient()
    }

    /** Starts connecting; with no service on the device, the listener is never called. */
    fun startConnection(listener: GetAppsReferrerStateListener) {}

    fun isReady(): Boolean = false

    fun getInstallReferrer(): GetAppsReferrerDetails = throw IllegalStateException("not connected")

    fun endConnection() {}

    companion object {
        fun newBuilder(context: Context): Builder = Builder(context)
    }
}
