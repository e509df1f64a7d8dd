/*
 * Stand-in for Xiaomi's GetApps install-referrer client (com.miui.referrer:homereferrer), which no registry serves here.
 * The AppsFlyer SDK reads the referrer through it; without the classes the JVM refuses to load the SDK's tracker. The
 * GetApps store is not rebuilt, so a connection always ends with SERVICE_UNAVAILABLE and no referrer is read.
 */
package com.miui.referrer.api

import android.content.Context

class GetAppsReferrerClient private constructor() {

    fun startConnection(listener: GetAppsReferrerStateListener) {
        listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE)
    }

    fun isReady(): Boolean = false

    fun getInstallReferrer(): GetAppsReferrerDetails = throw IllegalStateException("GetApps is not connected")

    fun endConnection() = Unit

    class Builder internal constructor() {
        fun build(): GetAppsReferrerClient = GetAppsReferrerClient()
    }

    companion object {
        const val SERVICE_UNAVAILABLE = 1

        fun newBuilder(context: Context): Builder = Builder()
    }
}
