/* Part of the GetApps install-referrer stand-in (see GetAppsReferrerClient). */
package com.miui.referrer.api

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)

    fun onGetAppsServiceDisconnected()
}
