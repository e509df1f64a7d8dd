package sessionconfig

import analytics.tracker.CoreTracker
import app.network.response.UrlManager
import app.preferences.AppPreferences
import com.renlelio.android.networking.URLManagerImpl

class AppSessionConfig(
    private val coreTracker: CoreTracker,
    private val appPreferencesManager: AppPreferences,
    urlManager: URLManagerImpl,
)  {
    /**
     * Takes URLManagerImpl but keeps it only through the UrlManager type.
     */
    private val urlManager: UrlManager = urlManager

    /**
     * Starts false for every new instance.
     */
    private var initialized = false
}
