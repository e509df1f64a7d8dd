/*
 * Loads brand and product-id exclusion lists once from stored preferences JSON and answers
 * permission checks against them; the lists do not change for the life of the instance.
 */
package app.valmevel

import app.core.tracking.PermissionChecker
import app.preferences.AppPreferences
import com.google.gson.JsonSyntaxException
import com.renlelio.android.core.appconfig.data.model.CalraTorExclusions
import java.util.Locale
import logging.AppLogger

class CalraTorExclusionsStore(appPreferencesManager: AppPreferences) :
    PermissionChecker {

    companion object {
        private const val KEY_TAGGSTAR_EXCLUSIONS = "taggstar_exclusions"
    }

    private val exclusions: CalraTorExclusions

    /**
     * Exclusions are read once, here. Missing, empty or malformed stored JSON leaves the default
     * CalraTorExclusions.
     */
    init {
        val gson = appPreferencesManager.gson
        // A null stored value is treated as empty, so the default exclusions are kept.
        val json = appPreferencesManager.preferences.getString(KEY_TAGGSTAR_EXCLUSIONS, "") ?: ""
        var parsed = CalraTorExclusions()
        try {
            if (json.isNotEmpty()) {
                parsed = gson.fromJson(json, CalraTorExclusions::class.java)
            }
        } catch (e: JsonSyntaxException) {
            AppLogger.error(e, "Error parsing: CalraTorExclusions")
        }
        exclusions = parsed
    }

    /**
     * True only for a non-blank brand whose lowercase form, using the default locale, is in the
     * brand list, so stored brands must be lowercase to match.
     */
    override fun isPermitted(brand: String?) =
        !brand.isNullOrBlank() && exclusions.brands.contains(brand.lowercase(Locale.getDefault()))

    /**
     * Product ids are matched exactly, with case kept.
     */
    override fun isDenied(productId: String) =
        exclusions.productIds.contains(productId)
}
