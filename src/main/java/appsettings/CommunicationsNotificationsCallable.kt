/*
 * Reads the communications notification flag, defaulting to true when unset, while holding the
 * notification preferences object's lock.
 */
package appsettings

import java.util.concurrent.Callable

class CommunicationsNotificationsCallable(val owner: AccountSettingsLoader) : Callable<Boolean> {
    override fun call() = synchronized(owner.notificationsPreferencesManager) { owner.notificationsPreferencesManager.sharedPreferences.getBoolean("is_our_communications_notifications_enabled", true) }
}
