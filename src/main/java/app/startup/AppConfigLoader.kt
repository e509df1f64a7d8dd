/*
 * Fetches settings for the given experiment count, saves changed store id mappings from them, then
 * discards the response and runs the update check on stored preferences. Errors are logged and
 * still reach the subscriber.
 */
package app.startup

import app.abtest.data.ConfigRepository
import io.reactivex.rxjava3.core.Single

class AppConfigLoader internal constructor(private val appConfigRepository: ConfigRepository,
                      val saveStoreIdsUseCase: SaveStoreIdsUseCase,
                      val checkAppVersionUseCase: CheckAppVersionUseCase) {

    fun loadAppConfig(numberOfAbExperiments: Int): Single<VersionCompareResults> {
        return appConfigRepository.fetchSettings(numberOfAbExperiments)
                .doOnSuccess(StoreIdSettingsConsumer(this))
                .map(CheckVersionMapper(this))
                .doOnError(AppConfigErrorLogger)
    }
}
