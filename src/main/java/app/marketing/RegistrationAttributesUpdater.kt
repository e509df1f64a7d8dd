/*
 * When the push module is ready, refreshes the registration attributes that describe this install.
 * These are the device ID, the last-used time, phone or tablet, a fixed version string and the
 * shopper's eCommerce ID. Every change goes through one editor that is committed at the end.
 */
package app.marketing

import app.util2.isTabletResource
import logging.AppLogger
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Sets the appropriate attributes to registration
 */
class RegistrationAttributesUpdater(private val marketingCloud: SalesforceNotifier) : PushModuleReadyListener {
    override fun ready(pmi: PushModuleInterface) {
        val editor = pmi.registrationManager.edit()
        // When the device ID is empty, this step is skipped, so no blank value is written for it.
        if (pmi.registrationManager.deviceId.length > 0) {
            editor.setAttribute("deviceId", pmi.registrationManager.deviceId)
        }
        // Logs the ID even when it is empty.
        AppLogger.log(pmi.registrationManager.deviceId)
        val date = Date()
        val lastUsedDate = try {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).format(date)
        } catch (e: ParseException) {
            ""
        }
        editor.setAttribute("AppLastUsed", lastUsedDate)
        // "Tablet" or "Phone" depends only on the application's isTabletResource flag.
        val platform = if (marketingCloud.application.isTabletResource) "Tablet" else "Phone"
        editor.setAttribute("AppPlatform", platform)
        editor.setAttribute("JLAppVersion", "9.66.0")
        val accountPreferences = marketingCloud.accountPreferencesManager
        // The shopper ID is set only when it is non-empty, so a signed-out state never writes a
        // blank eCommerce ID.
        if (accountPreferences.shopperId.length > 0) {
            editor.setAttribute("eCommerce_ID_app", accountPreferences.shopperId)
        }
        editor.commit()
    }
}
