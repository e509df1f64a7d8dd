/*
 * Groups the consent trackers, analytics loggers and consent data used at the splash. Invoking it
 * starts three consent trackers in a fixed order, then turns app analytics on or off from the
 * stored analytics-cookie consent.
 */
package com.renlelio.android.domain.splash

import analytics.tracker.AnalyticsLogger
import app.analytics.appsflyer.AnalyticsConsentTracker
import app.analytics.appsflyer.MarketingConsentTracker
import app.analytics.appsflyer.PersonalisationConsentTracker
import app.context.AppContextHolder
import analytics2.AnalyticsLogger as FirebaseManager
import app.core.tracking.AccountTracker2 as SalesforceHelper
import app.privacy.deps.DataPrivacyDependencies
import com.renlelio.android.core.analytics.AppAnalytics

class SplashTrackingDependencies(
    val adobeTracker: AnalyticsConsentTracker,
    val appsFlyerTracker: MarketingConsentTracker,
    val solrarenTracker: PersonalisationConsentTracker,
    val firebaseManager: FirebaseManager,
    val salesforceHelper: SalesforceHelper,
    val newRelicWrapper: AppContextHolder,
    val meldelioAnalytics: AnalyticsLogger,
    val appAnalytics: AppAnalytics,
    val trackConsentUpdateUseCase: DataPrivacyDependencies
) {
    /** Starts the trackers that the stored consent picks, and app analytics as analytics consent says. */
    operator fun invoke() {
        adobeTracker.tracker.start()
        appsFlyerTracker.tracker.start()
        solrarenTracker.tracker.start()
        // The flag is read from the privacy repository at each call, so consent changed since the
        // last start takes effect on the next invoke.
        appAnalytics.setAnalyticsEnabled(
            trackConsentUpdateUseCase.dataPrivacyRepository.getConsentPreferences().analyticsCookiesAccepted
        )
    }
}
