/*
 * Handles the Play install referrer connection result. On OK it reads the referrer URL and passes
 * it to Adobe Analytics. For every response code it marks the referrer as processed in the
 * "acquisition" preferences, so that later tracker starts skip the fetch, and it ends the
 * connection. If the service disconnects before any result arrives, the listener reconnects
 * itself.
 */
package app.analytics2

import android.content.Context
import android.os.RemoteException
import com.adobe.mobile.Analytics
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

class InstallReferrerListener(
    val referrerClient: InstallReferrerClient,
    val acquisitionContext: AppContextHolder
) : InstallReferrerStateListener {

    var referrerProcessed = false

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                // The flag is set before the read, so a failed read is not retried on later
                // starts.
                markReferrerProcessed()
                try {
                    val appVersion = referrerClient.installReferrer
                    Analytics.processGooglePlayInstallReferrerUrl(appVersion.installReferrer)
                } catch (e: RemoteException) {
                } finally {
                    referrerClient.endConnection()
                }
            }
            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                markReferrerProcessed()
                referrerClient.endConnection()
            }
            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                markReferrerProcessed()
                referrerClient.endConnection()
            }
            else -> {
                markReferrerProcessed()
                referrerClient.endConnection()
            }
        }
    }

    fun markReferrerProcessed() {
        // This in-memory flag stops reconnection within this connection, and the preference flag
        // covers later starts.
        referrerProcessed = true
        val editor = acquisitionContext.appContext.getSharedPreferences("acquisition", Context.MODE_PRIVATE).edit()
        editor.putBoolean("referrerHasBeenProcessed", true)
        // apply writes the preference in the background without blocking the callback.
        editor.apply()
    }

    override fun onInstallReferrerServiceDisconnected() {
        // The listener reconnects only while no response has been handled; after any response, a
        // disconnect is ignored.
        if (!referrerProcessed) {
            referrerClient.startConnection(this)
        }
    }
}
