/*
 * Flag checks driven by AnydayBrandSettings, read once from the settings cache at construction:
 * isEnabled matches a facet id against the configured categoryId or fixed substrings, and
 * isAllowed compares a brand name to the configured list, ignoring case.
 */
package app.search

import app.core.tracking.FlagChecker
import app.preferences.ChanelSettingsCache
import com.renlelio.android.core.appconfig.data.model.AnydayBrandSettings
import java.util.Locale
import java.util.regex.Pattern

class AnydayBrandFilter(brandPreferencesManager: ChanelSettingsCache) : FlagChecker {

    val settings = brandPreferencesManager.getValueAsType("anyday_brand_settings", AnydayBrandSettings())

    override fun isEnabled(facetId: String): Boolean = with(settings.categoryId) {
        // A categoryId of "abcd" gives .*ab.*cd.*, which matches any facet id that holds "ab" with
        // "cd" somewhere after it, case-sensitively.
        val pattern = Pattern.compile(".*${this.take(2)}.*${this.takeLast(2)}.*")
        val containsAnydayAsBrandName = !this.isBlank() && pattern.matcher(facetId).matches()

        containsAnydayAsBrandName
                || (facetId.contains("anyday", true)
                && !facetId.contains("harbour row anyday", true))
    }

    override fun isAllowed(brandName: String): Boolean {
        return settings.brandNames.any { name -> name.lowercase(Locale.ROOT) == brandName.lowercase(Locale.ROOT) }
    }
}
