/*
 * Maps the loaded settings to the update check result by running the loader's version use case;
 * the response's contents are not read.
 */
package app.startup

import com.renlelio.android.core.appconfig.data.model.SettingsResponse
import io.reactivex.rxjava3.functions.Function

class CheckVersionMapper(private val loader: AppConfigLoader) : Function<SettingsResponse, VersionCompareResults> {

    override fun apply(settingsResponse: SettingsResponse): VersionCompareResults =
            loader.checkAppVersionUseCase()
}
