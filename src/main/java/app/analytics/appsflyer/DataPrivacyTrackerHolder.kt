package app.analytics.appsflyer

import javax.inject.Provider
import analytics.tracker.TrackerLifecycle
import app.privacy2.DataPrivacyPreferences
import app.support2.NotNullProperty
import privacy.consent.DataPrivacyConsent

abstract class DataPrivacyTrackerHolder<T : TrackerLifecycle>(
  val dataPrivacyRepository: DataPrivacyConsent,
  val allowedTracker: Provider<out T>,
  val rejectedTracker: Provider<out T>
) {
  // A tracker that was set is kept; otherwise one is chosen from the current consent
  open var tracker: T by NotNullProperty { tracker ->
    if (tracker != null) {
      tracker
    } else {
      // get() is called only on the provider that the current consent selects.
      if (isAllowed(dataPrivacyRepository.getConsentPreferences())) allowedTracker.get() else rejectedTracker.get()
    }
  }

  /**
   * Subclasses choose which consent flag picks between the allowed and rejected tracker.
   */
  abstract fun isAllowed(privacyPreferences: DataPrivacyPreferences): Boolean

}
