package account.refresh

import android.content.Context
import app.basket.state.BasketStateChecker
import app.preferences.AppPreferences
import com.renlelio.android.core.appconfig.data.model.ExternalLinks

/**
 * Dependencies for the help-and-contact menu: the context, the feature flags and the external
 * links read from the app preferences.
 */
class HelpMenuDependencies(
    val context: Context,
    val featureFlags: BasketStateChecker,
    appPreferencesManager: AppPreferences,
) {
    /**
     * Read once at construction rather than on each access, so this instance keeps the links
     * object returned at that moment.
     */
    val externalLinks: ExternalLinks = appPreferencesManager.externalLinks
}
