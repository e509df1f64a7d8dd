/*
 * Saves the settings' store id mapping and its version, but only when the version is positive and
 * differs from the stored one, as a side step of config loading.
 */
package app.startup

import com.renlelio.android.core.appconfig.data.model.SettingsResponse
import io.reactivex.rxjava3.functions.Consumer

class StoreIdSettingsConsumer(private val loader: AppConfigLoader) : Consumer<SettingsResponse> {

    override fun accept(settingsResponse: SettingsResponse) {
        with(loader.saveStoreIdsUseCase) {
            val mappedStoreIds = settingsResponse.mappedStoreIds
            // A missing stored version reads as -1, so the first positive version always triggers
            // a save.
            val currentStoreVersionId =
                    appPreferencesManager.preferences.getInt(
                            "store_id_version",
                            -1
                    )
            // A version of zero or less never overwrites. For example, with 3 stored, an incoming
            // 4 saves and an incoming 3 does nothing. The lazy map value is read only inside this
            // branch.
            if (mappedStoreIds.stockMapVersion > 0 &&
                    currentStoreVersionId != mappedStoreIds.stockMapVersion
            ) {
                //Overwrite the store id mapping kept in the in-store preferences
                inStorePreferencesManager.preferences.edit()
                        .putString("MAP_IDS_STORES", mappedStoreIds.stockIdMapLazy.value)
                        .apply()

                // Recording the version makes later loads that bring the same version skip the
                // write.
                appPreferencesManager.preferences.edit()
                        .putInt("store_id_version", mappedStoreIds.stockMapVersion)
                        .apply()
            }
        }
    }
}
