/*
 * Supplies the stored dark mode setting, possibly null, to loadAppSettings.
 */
package appsettings

import java.util.concurrent.Callable

class AppPreferenceTextCallable(val owner: AccountSettingsLoader) : Callable<String?> {
    override fun call() = owner.appPreferencesManager.darkModeSetting
}
