/*
 * Declares string-keyed consent queries and updates; set and remove accept null and return a
 * Boolean.
 */
package app.core.tracking

interface ConsentStore {
    fun hasConsent(consentString: String): Boolean
    fun setConsent(consentString: String?): Boolean
    fun removeConsent(consentString: String?): Boolean
    fun getConsentValue(key: String?): String?
    fun isRequired(key: String): Boolean
    fun isStored(key: String): Boolean
    fun isOptedOut(key: String): Boolean
}
