/*
 * Supplies the member updates toggle to loadAppSettings through the owning loader.
 */
package appsettings

import java.util.concurrent.Callable

class AppPreferenceLoadCallable(val owner: AccountSettingsLoader) : Callable<Boolean> {
    override fun call() = owner.appPreferencesManager.isMemberUpdatesToggleOn
}
