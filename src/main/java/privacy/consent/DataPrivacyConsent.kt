package privacy.consent

import app.privacy2.DataPrivacyPreferences

/**
 * Interface for managing data privacy consent.
 */
interface DataPrivacyConsent {

    /**
     * Saves the data privacy consent preferences, stamped with the current time.
     *
     * @param dataPrivacyPreferences The updated data privacy preferences to be saved.
     */
    fun saveConsent(dataPrivacyPreferences: DataPrivacyPreferences)

    /**
     * Checks if the user has accepted functional cookies.
     *
     * @return `true` if functional cookies are accepted, otherwise `false`.
     */
    fun hasConsent(): Boolean

    /**
     * Retrieves the user's consent preferences as a nested map.
     *
     * The returned map follows the format:
     * ```
     * {
     *   "consent": {
     *     "essential": "1",
     *     "analytics": "0",
     *     "advertising": "1",
     *     "personalisation": "0",
     *     "functional": "1",
     *     "expiry": "yyyy-MM-dd  HH:mm:ss.SSS UTC"
     *   }
     * }
     * ```
     * - `expiry` is determined by adding the number of days in the current year to `lastUpdateTimeMillis`, formatted as:
     *   - `yyyy-MM-dd` → Date
     *   - `HH:mm:ss` → Time
     *   - `.SSS` → Milliseconds
     *
     * @return A nested map representing the user's consent preferences.
     */
    fun getConsentMap(): Map<String, Map<String, String>>

    /**
     * Returns the shopper id if `personalisation` consent is granted; otherwise `null`.
     */
    fun getConsentId(): String?

    /**
     * Checks if the user's data privacy consent has expired based on the stored update timestamp.
     * Logic:
     * - Fetches data privacy preferences.
     * - Returns `false` if no update time is stored.
     * - Computes the difference between the last consent update time and the current time.
     * - Returns `true` if the difference exceeds the number of days in the current year; otherwise, `false`.
     */
    fun isConsentExpired(): Boolean

    /**
     * Marks the consent update as tracked.
     * Logic:
     * - Fetches the current data privacy preferences.
     * - Copies the preferences with `consentUpdateTracked` set to `true`.
     * - Saves the updated settings to the data privacy preferences manager.
     */
    fun resetConsent()

    /**
     * Retrieves the user's consent preferences for advertising, analytics,
     * functional, and personalization in a formatted string.
     * Logic:
     * - Fetches the current data privacy preferences.
     * - Constructs a key-value pair with the key "ens_consent".
     * - The value consists of the consent settings formatted as:
     *      "ad-<value>|an-<value>|fu-<value>|pe-<value>"
     *   where each value is 1 if the respective consent is granted, otherwise 0.
     * - Returns the key-value pair as a Pair<String, String>.
     */
    fun getEnsConsent(): Pair<String, String>

    /**
     * Retrieves a summary of the user's consent preferences.
     * Logic:
     * - Fetches the current data privacy preferences.
     * - Constructs a key-value pair to summarize the consent settings:
     *   - Key: "consent"
     *   - Value: A formatted string that includes each type of consent
     *     (Essentials, Analytics, Functional, Advertising, Personalisation)
     *     along with their respective statuses (1 for accepted, 0 for not accepted).
     * - Returns the summary as a Map<String, String>.
     */
    fun getConsentSummary(): Map<String, String>

    /**
     * Determines whether the app needs to show the consent prompt to the user.
     * Logic:
     * - Fetches the current data privacy preferences.
     * - Checks if the consent update has not been tracked yet.
     * - Returns true if the consent prompt should be displayed, false otherwise.
     */
    fun needsConsentPrompt(): Boolean

    /**
     * Retrieves the user's data privacy consent preferences.
     *
     * @return A [DataPrivacyPreferences] object containing the current privacy settings.
     */
    fun getConsentPreferences(): DataPrivacyPreferences
}
