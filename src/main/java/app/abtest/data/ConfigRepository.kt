/*
 * Holds the config API environment and each preference store that settings go into, and drives the
 * settings fetch. fetchSettings first fills placeholders in the response through the mapper. It
 * then passes the response to the general persister and finally to the A/B persister, and each
 * step receives this repository so it can reach the stores. getAbSettings returns the feature
 * flags cached on the A/B manager, and when none are cached it rebuilds them from the JSON the A/B
 * persister wrote.
 */
package app.abtest.data

import app.abtest2.AbTestManager
import app.config2.ApiEnvironment
import com.google.gson.JsonSyntaxException
import com.renlelio.android.core.appconfig.data.model.AbSettings
import com.renlelio.android.core.appconfig.data.model.AbTestGroup
import com.renlelio.android.core.appconfig.data.model.PSEBlocking
import com.renlelio.android.core.appconfig.data.model.SettingsResponse
import io.reactivex.rxjava3.core.Single
import app.featureflags.AppFeatureFlags
import app.featureflags.toAppFeatureFlags
import logging.AppLogger
import app.preferences.AccountPreferences
import app.preferences.ApiPreferences
import app.preferences.AppPreferences
import app.preferences.ArSettingsPreferences
import app.preferences.AuxPreferences
import app.preferences.ChanelSettingsCache
import app.preferences.ExperimentsCache
import app.preferences.ImagesCache
import app.preferences.OnboardingPreferences

class ConfigRepository constructor(
        val configRetrofitService: ApiEnvironment,
        val experimentsPreferencesManager: ExperimentsCache,
        val brandPreferencesManager: ChanelSettingsCache,
        val accountPreferencesManager: AccountPreferences,
        val arPreferencesManager: ArSettingsPreferences,
        val appPreferencesManager: AppPreferences,
        val onboardingPreferencesManager: OnboardingPreferences,
        val networkPreferencesManager: ApiPreferences,
        val abFlagCache: AbTestManager,
        val ugcPreferencesManager: AuxPreferences,
        val imagesPreferencesManager: ImagesCache
) {

    /**
     * Fetches the remote settings from the environment's config URL, fills the custom placeholders
     * (mode 3) and stores each section.
     */
    fun fetchSettings(mode: Int): Single<SettingsResponse> =
        configRetrofitService.api.fetchSettings(configRetrofitService.environment.config)
            .map(SettingsDomainMapper(this, mode))
            .doOnSuccess(SettingsPersister(this))
            .doOnSuccess(AbExperimentsPersister(this))

    /**
     * Builds the feature flags lazily. Each section falls back to a default instance when its
     * stored JSON is missing or fails to parse, so a call made before any fetch still yields
     * flags.
     */
    fun getAbSettings(): AppFeatureFlags {
        if (abFlagCache.callback == null) {
            val preferencesManager = abFlagCache.preferencesManager
            val gson = preferencesManager.gson
            // A missing key and a null result both end up as an empty string, and parsing is then
            // skipped, which leaves the default AbSettings in place.
            val abSettingsJson = preferencesManager.sharedPreferences.getString("abi_settings", "") ?: ""
            var abSettings = AbSettings()
            try {
                if (abSettingsJson.isNotEmpty()) {
                    abSettings = gson.fromJson(abSettingsJson, AbSettings::class.java)
                }
            } catch (e: JsonSyntaxException) {
                // Only JSON syntax errors are caught and logged here, so in that case the default
                // AbSettings is kept. Any other exception from Gson propagates to the caller.
                AppLogger.error(e, "Error parsing: AbSettings")
            }
            val pseBlockingJson = preferencesManager.sharedPreferences.getString("PSE_settings", "") ?: ""
            var pseBlocking = PSEBlocking()
            try {
                if (pseBlockingJson.isNotEmpty()) {
                    pseBlocking = gson.fromJson(pseBlockingJson, PSEBlocking::class.java)
                }
            } catch (e: JsonSyntaxException) {
                AppLogger.error(e, "Error parsing: PSEBlocking")
            }
            // Caching the result on the manager means later calls skip both preference reads until
            // a fetch replaces the flags.
            abFlagCache.callback = abSettings.toAppFeatureFlags(pseBlocking)
        }
        // callback was assigned just above whenever it started out null, so this read returns
        // either that value or the one the A/B persister stored.
        return abFlagCache.callback!!
    }

    /** The group each stored A/B flag puts this install in, by flag key. */
    fun getAbTestGroups(): Map<String, AbTestGroup> = abFlagCache.flags.mapValues { it.value.variantA.value }
}
