package app.privacy

import app.core.tracking.AccountTracker2
import app.privacy2.DataPrivacyPreferences

/**
 * Listens out for changes to the data privacy preferences and clears the
 * Salesforce account whenever analytics consent changes.
 */
class SalesforcePrivacyListener(val salesforceHelper: AccountTracker2) : PrivacyChangeListener {

  override fun onPreferencesChanged(previousDataPrivacyPreferences: DataPrivacyPreferences, newDataPrivacyPreferences: DataPrivacyPreferences) {
    if (isConsentGiven(previousDataPrivacyPreferences) != isConsentGiven(newDataPrivacyPreferences)) {
      resetSalesforce()
    }
  }

  fun resetSalesforce() {
    salesforceHelper.clearAccount()
  }

  fun isConsentGiven(dataPrivacyPreferences: DataPrivacyPreferences): Boolean {
    // Advertising consent is ignored here, unlike FirebasePrivacyListener. Toggling advertising
    // alone never clears the account.
    return dataPrivacyPreferences.analyticsCookiesAccepted
  }

}
