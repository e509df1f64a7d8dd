/*
 * When the push module is ready, stores the marketing comms opt-in twice. Registration attributes
 * get "1" or "0" and a timestamp of the change, and the app preferences get
 * is_marketing_updates_toggle_on. It mirrors the loyalty updater, differing only in keys and flag.
 */
package app.marketing

import com.salesforce.marketingcloud.registration.RegistrationManager
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Marketing comms preference updater
 */

class MarketingCommsPreferenceUpdater(
    private val marketingOptIn: Boolean,
    private val marketingCloud: SalesforceNotifier
) : PushModuleReadyListener {
    override fun ready(pmi: PushModuleInterface) {
        val editor: RegistrationManager.Editor = pmi.registrationManager.edit()
        val optInValue = if (marketingOptIn) "1" else "0"
        editor.setAttribute("Preference_Marketing_Comms", optInValue)
        val date = Date()
        val lastUpdateDate = try {
            // Uses the default locale and zone with a numeric offset, in the same format as the
            // loyalty and last-used stamps.
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).format(date)
        } catch (e: ParseException) {
            ""
        }
        editor.setAttribute("Preference_Marketing_Comms_LastUpdate", lastUpdateDate)
        marketingCloud.appPreferencesManager.apply {
            // Synchronizes on the shared preferences manager so this edit does not interleave with
            // other locked edits of it.
            synchronized(this) {
                with(this.preferences.edit()) {
                    putBoolean("is_marketing_updates_toggle_on", marketingOptIn)
                    apply()
                }
            }
        }
        // Sends both registration attributes together.
        editor.commit()
    }
}
