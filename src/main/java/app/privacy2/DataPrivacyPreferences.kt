package app.privacy2

/**
 * Consent state for each category of cookies. All categories are accepted by default.
 */
data class DataPrivacyPreferences(
    val essentialCookiesAccepted: Boolean = true,
    val functionalCookiesAccepted: Boolean = true,
    val advertisingCookiesAccepted: Boolean = true,
    val personalisationCookiesAccepted: Boolean = true,
    val analyticsCookiesAccepted: Boolean = true,
    val lastUpdateTimeMillis: Long? = null,
    val consentUpdateTracked: Boolean = false
)
