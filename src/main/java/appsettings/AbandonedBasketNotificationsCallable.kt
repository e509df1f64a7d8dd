/*
 * Reads the abandoned-basket notification flag, defaulting to false, while holding the
 * notification preferences object's lock.
 */
package appsettings

import java.util.concurrent.Callable

class AbandonedBasketNotificationsCallable(val owner: AccountSettingsLoader) : Callable<Boolean> {
    override fun call() = synchronized(owner.notificationsPreferencesManager) { owner.notificationsPreferencesManager.sharedPreferences.getBoolean("is_abandoned_basket_notifications_enabled", false) }
}
