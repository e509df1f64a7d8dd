/*
 * Yields true only when an auth token exists and isMyJlStatus is true.
 */
package appsettings

import java.util.concurrent.Callable

class AccountAndPreferenceCallable(val owner: AccountSettingsLoader) : Callable<Boolean> {
    override fun call() = owner.accountManager.hasAuthToken() && owner.accountPreferencesManager.isMyJlStatus
}
