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
     * Starts false for every new instance; once set, [runJavaScriptFunction] hands out nothing.
     */
    var initialized = false

    /**
     * The script run on every finished page: it hands the page the app's analytics session.
     */
    val javaScriptFunction: String
        get() = "window.appSession = {visitorId: '${urlManager.getDecoratedVisitorsId()}', reportSuite: '${urlManager.getRSId()}'};"

    /**
     * Hands [evaluate] the script that tells the page, once per session, that it is shown in the
     * app and with which dark-mode setting.
     */
    fun runJavaScriptFunction(evaluate: (String) -> Unit) {
        if (initialized) return
        initialized = true
        evaluate("window.appConfig = {inApp: true, darkMode: '${appPreferencesManager.darkModeSetting}'};")
    }
}
