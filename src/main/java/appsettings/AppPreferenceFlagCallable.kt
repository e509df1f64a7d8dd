/*
 * Supplies the marketing updates toggle to loadAppSettings through the owning loader.
 */
package appsettings

import java.util.concurrent.Callable

class AppPreferenceFlagCallable(val owner: AccountSettingsLoader) : Callable<Boolean> {
    override fun call() = owner.appPreferencesManager.isMarketingUpdatesToggleOn
}
