/*
 * Stores the A/B flag section, the PSE blocking section and the experiments section of a fetched
 * settings response, and runs as an RxJava Consumer after each successful fetch. While holding a
 * lock on the shared flag cache, it refreshes the in-memory flags and writes both sections as
 * JSON. It then rebuilds the cached feature flags from that same response.
 */
package app.abtest.data

import com.renlelio.android.core.appconfig.data.model.SettingsResponse
import com.renlelio.android.core.appconfig.domain.ExperimentsSettings
import app.featureflags.toAppFeatureFlags
import io.reactivex.rxjava3.functions.Consumer

internal class AbExperimentsPersister(private val repository: ConfigRepository) : Consumer<SettingsResponse> {

    override fun accept(config: SettingsResponse) {

        val abFlagCache = repository.abFlagCache
        val abSettings = config.abSettings
        val pseBlocking = config.pseBlocking
        synchronized(abFlagCache) {
            abFlagCache.updateFlags(abSettings.flagEntries)
            val abPreferences = abFlagCache.preferencesManager
            abPreferences.sharedPreferences.edit()
                .putString("abi_settings", abPreferences.gson.toJson(abSettings))
                .apply()
            val psePreferences = abFlagCache.preferencesManager
            psePreferences.sharedPreferences.edit()
                .putString("PSE_settings", psePreferences.gson.toJson(pseBlocking))
                .apply()
            // Because the flags are rebuilt here, the next getAbSettings call returns them
            // directly instead of parsing them again from preferences.
            abFlagCache.callback = abSettings.toAppFeatureFlags(pseBlocking)
        }

        val experimentsPreferences = repository.experimentsPreferencesManager
        val experimentsSettings = ExperimentsSettings(config.experimentsSettings)
        experimentsPreferences.sharedPreferences.edit()
            .putString("experiments_settings", experimentsPreferences.gson.toJson(experimentsSettings))
            .apply()
    }
}
