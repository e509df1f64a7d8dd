package app.preferences.holder

import app.preferences.AppPreferences
import com.renlelio.android.core.appconfig.data.model.Finance

/**
 * Exposes the AppPreferences instance it is given; invoked, it reads the finance partner the
 * settings stored under "finance" (an empty Finance when none is stored or it is malformed).
 */
class AppPreferencesHolder(
    val appPreferencesManager: AppPreferences
) {
    operator fun invoke(): Finance =
        runCatching {
            appPreferencesManager.preferences.getString("finance", null)
                ?.let { appPreferencesManager.gson.fromJson(it, Finance::class.java) }
        }.getOrNull() ?: Finance()
}
