/*
 * Supplies an AnalyticsTracker gated on analytics-cookie consent. The inherited holder passes the
 * stored consent preferences to isAllowed and takes the allowed provider's tracker when it returns
 * true, otherwise the rejected provider's.
 */
package app.analytics.appsflyer

import javax.inject.Provider
import app.analytics2.AnalyticsTracker
import app.privacy2.DataPrivacyPreferences
import privacy.consent.DataPrivacyConsent

class AnalyticsConsentTracker(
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
    return privacyPreferences.analyticsCookiesAccepted
  }
}
