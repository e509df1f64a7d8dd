/*
 * Stores and reports data privacy consent on top of a preferences store. Every read goes through
 * getConsentPreferences, which parses the stored JSON under a lock on the store and falls back to
 * default preferences, so each getter sees the current saved state. Writes copy the preferences
 * and pass them to saveSettings. saveConsent stamps the save time, which drives both the expiry in
 * getConsentMap and isConsentExpired. resetConsent only sets the tracked flag that
 * needsConsentPrompt reads.
 */
package privacy.consent.impl

import app.preferences.AccountPreferences
import app.privacy.storage.DataPrivacyPreferencesStore
import app.privacy2.DataPrivacyPreferences
import app.support2.DateUtils
import com.google.gson.JsonSyntaxException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import privacy.consent.DataPrivacyConsent

class DataPrivacyConsentImpl(private val dataPrivacyPreferencesManager: DataPrivacyPreferencesStore, private val accountPreferencesManager: AccountPreferences) : DataPrivacyConsent {

    /**
     * The caller's lastUpdateTimeMillis is always replaced with the current time.
     */
    override fun saveConsent(dataPrivacyPreferences: DataPrivacyPreferences) =
        dataPrivacyPreferencesManager.saveSettings(dataPrivacyPreferences.copy(lastUpdateTimeMillis = System.currentTimeMillis()))

    override fun hasConsent(): Boolean = getConsentPreferences().functionalCookiesAccepted

    override fun getConsentMap(): Map<String, Map<String, String>> {

        val consentPreferences = getConsentPreferences()

        // Helper function to convert Boolean to "1" or "0"
        fun Boolean.toCookieFlag(): String = if (this) "1" else "0"

        // Expiry is the last update time plus the number of days in the current year
        val expiryCalendar = Calendar.getInstance().apply {
            // With no stored time the calendar starts at the epoch, so the expiry falls 365 or 366
            // days after the epoch rather than after a real update.
            timeInMillis = consentPreferences.lastUpdateTimeMillis ?: 0L
        }
        // The day count comes from the current year, not the year of the update: saving in a
        // 365-day year and reading in a leap year adds 366 days.
        expiryCalendar.add(Calendar.DATE, Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_YEAR))
        val expiryDate = try {
            // The pattern has two spaces between date and time, and the instant is formatted in
            // UTC before " UTC" is appended.
            SimpleDateFormat("yyyy-MM-dd  HH:mm:ss.SSS", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.format(expiryCalendar.time)
        } catch (e: ParseException) {
            ""
        }

        val consentDetails = mapOf(
            "essential" to consentPreferences.essentialCookiesAccepted.toCookieFlag(),
            "analytics" to consentPreferences.analyticsCookiesAccepted.toCookieFlag(),
            "advertising" to consentPreferences.advertisingCookiesAccepted.toCookieFlag(),
            "personalisation" to consentPreferences.personalisationCookiesAccepted.toCookieFlag(),
            "functional" to consentPreferences.functionalCookiesAccepted.toCookieFlag(),
            "expiry" to "$expiryDate UTC"
        )
        val map = mapOf("consent" to consentDetails)

        return map
    }

    override fun getConsentId(): String? {

        val preferences = getConsentPreferences()

        // Check if personalization consent is accepted before fetching consentId
        return if (preferences.personalisationCookiesAccepted) {
            // The shopper id is exposed only while personalisation consent is granted.
            accountPreferencesManager.shopperId
        } else null
    }

    override fun isConsentExpired(): Boolean {
        val preferences = getConsentPreferences()
        val lastUpdateTimeMillis = preferences.lastUpdateTimeMillis ?: return false
        val lastUpdate = Date.from(Instant.ofEpochMilli(lastUpdateTimeMillis))
        val today = Date.from(Instant.now())
        val daysDifference = DateUtils.DayDifference.daysBetween(lastUpdate, today)
        // The comparison is strict: in a 365-day year a difference of exactly 365 days is not yet
        // expired, while 366 is.
        return daysDifference > Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_YEAR)
    }

    override fun resetConsent() {
        val preferences = getConsentPreferences()
        // Only the tracked flag changes; the update time stays as it was, so this does not
        // postpone expiry.
        dataPrivacyPreferencesManager.saveSettings(preferences.copy(consentUpdateTracked = true))
    }

    override fun getEnsConsent(): Pair<String, String> {

        val preferences = getConsentPreferences()

        // For example, with advertising and functional accepted and the others not, this gives
        // "ad-1|an-0|fu-1|pe-0".
        val ensConsentValue = "ad-${preferences.advertisingCookiesAccepted.toInt()}" +
                "|an-${preferences.analyticsCookiesAccepted.toInt()}" +
                "|fu-${preferences.functionalCookiesAccepted.toInt()}" +
                "|pe-${preferences.personalisationCookiesAccepted.toInt()}"

        return Pair("ens_consent", ensConsentValue)
    }

    override fun getConsentSummary(): Map<String, String> {
        val preferences = getConsentPreferences()

        // The order here differs from getEnsConsent; with everything accepted the value reads
        // "Essentials:1|Analytics:1|Functional:1|Advertising:1|Personalisation:1".
        val consentSummary = "Essentials:${preferences.essentialCookiesAccepted.toInt()}" +
                "|Analytics:${preferences.analyticsCookiesAccepted.toInt()}" +
                "|Functional:${preferences.functionalCookiesAccepted.toInt()}" +
                "|Advertising:${preferences.advertisingCookiesAccepted.toInt()}" +
                "|Personalisation:${preferences.personalisationCookiesAccepted.toInt()}"

        return mapOf("consent" to consentSummary)
    }

    /**
     * Shared by getEnsConsent and getConsentSummary; getConsentMap uses its own local helper,
     * which yields strings.
     */
    fun Boolean.toInt(): Int = if (this) 1 else 0


    override fun needsConsentPrompt(): Boolean {
        val preferences = getConsentPreferences()
        // If consentUpdated hasn't been tracked yet, we should show the consent prompt
        return !preferences.consentUpdateTracked
    }

    // Reads the stored preferences, falling back to defaults when missing or malformed
    override fun getConsentPreferences(): DataPrivacyPreferences =
        synchronized(dataPrivacyPreferencesManager) {
            val sharedPreferences = dataPrivacyPreferencesManager.sharedPreferences
            // The key is read directly from the underlying shared preferences; a missing key, a
            // null string or JSON that fails with JsonSyntaxException all yield default
            // preferences, while other exceptions propagate.
            if (sharedPreferences.contains("data_privacy_preferences")) {
                val json = sharedPreferences.getString("data_privacy_preferences", null)
                val storedPreferences = json?.let {
                    try {
                        dataPrivacyPreferencesManager.gson.fromJson(it, DataPrivacyPreferences::class.java)
                    } catch (e: JsonSyntaxException) {
                        null
                    }
                }
                storedPreferences ?: DataPrivacyPreferences()
            } else {
                DataPrivacyPreferences()
            }
        }
}
