/*
 * Holds a WebViewTracker chosen from the allowed or rejected provider by consent. isAllowed reads
 * analyticsCookiesAccepted, the same preference AnalyticsConsentTracker reads, so both decide on
 * one flag.
 */
package app.analytics.appsflyer

import javax.inject.Provider
import app.privacy2.DataPrivacyPreferences
import app.webview.WebViewTracker
import privacy.consent.DataPrivacyConsent

class PersonalisationConsentTracker(
  dataPrivacyRepository: DataPrivacyConsent,
  allowedTracker: Provider<out WebViewTracker>,
  rejectedTracker: Provider<out WebViewTracker>
) : DataPrivacyTrackerHolder<WebViewTracker>(
    dataPrivacyRepository, allowedTracker, rejectedTracker
  ) {
  override var tracker: WebViewTracker
    get() = super.tracker
    set(value) {
      super.tracker = value
    }

  override fun isAllowed(privacyPreferences: DataPrivacyPreferences): Boolean {
    return privacyPreferences.analyticsCookiesAccepted
  }

}
