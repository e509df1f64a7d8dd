/*
 * Reports whether the account state currently holds an auth token, for loadAppSettings.
 */
package appsettings

import java.util.concurrent.Callable

class AccountCallable(val owner: AccountSettingsLoader) : Callable<Boolean> {
    override fun call() = owner.accountManager.hasAuthToken()
}
