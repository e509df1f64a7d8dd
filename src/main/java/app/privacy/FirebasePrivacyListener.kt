/*
 * Reapplies analytics consent whenever combined consent differs between the previous and new
 * preference snapshots. Consent counts as given only when analytics and advertising cookies are
 * both accepted.
 */
package app.privacy

import app.privacy2.DataPrivacyPreferences
import analytics2.AnalyticsLogger

class FirebasePrivacyListener(val firebaseManager: AnalyticsLogger) : PrivacyChangeListener {

  override fun onPreferencesChanged(previousDataPrivacyPreferences: DataPrivacyPreferences, newDataPrivacyPreferences: DataPrivacyPreferences) {
    // Unchanged consent, such as both snapshots lacking advertising, skips the reset.
    if (isConsentGiven(previousDataPrivacyPreferences) != isConsentGiven(newDataPrivacyPreferences)) {
      resetFirebase()
    }
  }

  fun resetFirebase() {
    firebaseManager.applyConsent()
  }

  fun isConsentGiven(dataPrivacyPreferences: DataPrivacyPreferences): Boolean {
    return dataPrivacyPreferences.analyticsCookiesAccepted && dataPrivacyPreferences.advertisingCookiesAccepted
  }

}
