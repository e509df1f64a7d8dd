package tracking

import app.core.tracking.AccountTracker2
import app.preferences.AppPreferences

/**
 * Keeps the shopper's member and marketing update choices: in the app preferences the settings
 * screen reads them from, and as Salesforce profile attributes so that the messages follow them.
 */
class AccountTracker(
    private val appPreferences: AppPreferences,
    private val salesforceHelper: AccountTracker2
) {
    fun setMemberUpdatesEnabled(enabled: Boolean) {
        appPreferences.preferences.edit().putBoolean("is_member_updates_toggle_on", enabled).apply()
        salesforceHelper.setCredentials("MemberUpdates", enabled.toString())
    }

    fun setMarketingUpdatesEnabled(enabled: Boolean) {
        appPreferences.preferences.edit().putBoolean("is_marketing_updates_toggle_on", enabled).apply()
        salesforceHelper.setCredentials("MarketingUpdates", enabled.toString())
    }
}
