/*
 * Brand checks for search facets using OwnBrandSettings, read once from the settings cache at
 * construction; tracking and flagging each test a facet id against a different configured
 * brand-name list plus a fixed literal, while the two brand-name checks compare only against
 * literals, ignoring case.
 */
package app.search

import app.core.tracking.OwnBrandTracker
import app.preferences.ChanelSettingsCache
import com.renlelio.android.core.appconfig.data.model.OwnBrandSettings
import java.util.Locale
import java.util.regex.Pattern

class OwnBrandFilter(brandPreferencesManager: ChanelSettingsCache) : OwnBrandTracker {

    val settings = brandPreferencesManager.getValueAsType("own_brand", OwnBrandSettings())

    override fun isOwnBrandTracked(facetId: String): Boolean {
        // With an empty brand list this returns false even when the facet id contains the literal,
        // because that check sits inside any.
        return settings.renleLio.brandNames
                .any {
                    // Each name becomes a loose pattern built from its first and last two
                    // characters; for example "Acme" gives .*Ac.*me.*, and blank names never match
                    // by pattern.
                    val pattern = Pattern.compile(".*${it.take(2)}.*${it.takeLast(2)}.*")
                    (!it.isBlank() && pattern.matcher(facetId).matches())
                            || (facetId.lowercase(Locale.ROOT).contains("Harbour Row".lowercase(Locale.ROOT), true)
                            && !facetId.lowercase(Locale.ROOT).contains("anyday", true))
                }
    }

    override fun isOwnBrandSent(brandName: String): Boolean {
        // This is case-insensitive equality with one literal; no configured setting is consulted.
        return if (brandName.lowercase(Locale.ROOT) == "Harbour Row".lowercase(Locale.ROOT))
            true
        else false
    }

    override fun isOwnBrandFlagged(facetId: String): Boolean {
        return settings.anyDay.brandNames
                .any {
                    val pattern = Pattern.compile(".*${it.take(2)}.*${it.takeLast(2)}.*")
                    (!it.isBlank() && pattern.matcher(facetId).matches())
                            || facetId.lowercase(Locale.ROOT).contains("harbour row anyday".lowercase(Locale.ROOT), true)
                }
    }

    override fun getOwnBrandSettings() = settings

    /**
     * Same kind of check as isOwnBrandSent, but against the longer literal.
     */
    override fun isOwnBrandEnabled(brandName: String) =
            brandName.lowercase(Locale.ROOT) == "harbour row anyday".lowercase(Locale.ROOT)
}
