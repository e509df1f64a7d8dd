/*
 * Works like the analytics consent tracker but keys on advertising-cookie consent. The allowed
 * provider's tracker is used only when advertisingCookiesAccepted is true at the moment the base
 * holder resolves a tracker; otherwise the rejected provider supplies it.
 */
package app.analytics.appsflyer

import javax.inject.Provider
import app.analytics3.AnalyticsTracker
import app.privacy2.DataPrivacyPreferences
import privacy.consent.DataPrivacyConsent

class MarketingConsentTracker(
  dataPrivacyRepository: DataPrivacyConsent,
  allowedTracker: Provider<out AnalyticsTracker>,
  rejectedTracker: Provider<out AnalyticsTracker>
) : DataPrivacyTrackerHolder<AnalyticsTracker>(
  dataPrivacyRepository, allowedTracker, rejectedTracker
) {
  override var tracker: AnalyticsTracker
    get() = super.tracker
    set(value) {
      super.tracker = value
    }

  override fun isAllowed(privacyPreferences: DataPrivacyPreferences): Boolean {
    return privacyPreferences.advertisingCookiesAccepted
  }

  companion object {
    const val defaultIndex = 0
  }

}
