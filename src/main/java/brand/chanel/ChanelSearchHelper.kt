/*
 * Answers term and id checks for the brand page with substring tests on lowercased or
 * case-insensitive text, and by comparing against ids and terms read from the settings cache on
 * every call.
 */
package brand.chanel

import app.core.tracking.ConsentStore
import app.preferences.ChanelSettingsCache

class ChanelSearchHelper(private val brandPreferencesManager : ChanelSettingsCache) :
    ConsentStore {

    override fun hasConsent(searchTerm: String): Boolean = searchTerm.contains("chanel", true) && searchTerm.contains("sunglasses", true)

    override fun isOptedOut(searchTerm: String): Boolean = searchTerm.contains("chanel", true) && searchTerm.contains("n\u00b01 de chanel", true)

    override fun isRequired(searchTerm: String): Boolean =
        brandPreferencesManager.getChanelSettings().terms.contains(searchTerm.trim().lowercase())

    /**
     * A null argument never matches the substring test and equals the settings id only when that
     * id is null too; the id comparison uses the argument as given, not lowercased.
     */
    override fun setConsent(s: String?): Boolean =
        (s?.lowercase() ?: "").contains("n\u00b01 de chanel", false) || s == brandPreferencesManager.getChanelSettings().n1DeChanelCategoryId

    override fun removeConsent(s: String?): Boolean =
        (s?.lowercase() ?: "").contains("sunglasses", false) || s == brandPreferencesManager.getChanelSettings().sunglassesCategoryId


    override fun isStored(term: String): Boolean = term.trim().lowercase() == "chanel"

    override fun getConsentValue(s: String?): String? = s?.replace(
        "chanel ", "CHANEL" + System.lineSeparator(), true
    )
}
