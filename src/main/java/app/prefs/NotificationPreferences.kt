/*
 * Reports whether notifications were enabled, from a stored flag that reads false while nothing
 * has been saved under it; reads are synchronized.
 */
package app.prefs

import android.content.Context
import app.account2.PreferencesBase
import com.google.gson.Gson

class NotificationPreferences constructor(
        context: Context, preferencesName: String, gson: Gson
) : PreferencesBase(context, preferencesName, gson) {

    @Synchronized fun areNotificationsEnabled(): Boolean = preferences.getBoolean("were_notifications_enabled", false)
}
