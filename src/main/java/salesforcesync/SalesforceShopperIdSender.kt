package salesforcesync

import app.core.tracking.AccountTracker2
import app.preferences.AccountPreferences

/**
 * Sends the stored shopper id to Salesforce as a profile attribute, so that marketing messages can
 * be matched to the shopper.
 */
class SalesforceShopperIdSender(
    private val salesforceHelper: AccountTracker2,
    private val accountPreferencesManager: AccountPreferences
) {
    fun send() {
        val shopperId = accountPreferencesManager.shopperId
        if (shopperId.isNotEmpty()) {
            salesforceHelper.setCredentials("ShopperId", shopperId)
        }
    }
}
