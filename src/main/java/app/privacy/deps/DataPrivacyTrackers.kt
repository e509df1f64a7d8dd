/*
 * Groups the consent store with the marketing, personalisation and analytics consent trackers, two
 * privacy listeners and the consent event tracker into one value.
 */
package app.privacy.deps

import analytics4.ConsentEvents
import app.analytics.appsflyer.AnalyticsConsentTracker
import app.analytics.appsflyer.MarketingConsentTracker
import app.analytics.appsflyer.PersonalisationConsentTracker
import app.privacy.FirebasePrivacyListener
import app.privacy.SalesforcePrivacyListener
import privacy.consent.DataPrivacyConsent

/**
 * Holds seven read-only references. Nothing here calls them or imposes an order on their use.
 */
class DataPrivacyTrackers(
    val dataPrivacyRepository: DataPrivacyConsent,
    val appsFlyerDataPrivacyTracker: MarketingConsentTracker,
    val solrarenDataPrivacyTracker: PersonalisationConsentTracker,
    val adobeDataPrivacyTracker: AnalyticsConsentTracker,
    val firebaseDataPrivacyManager: FirebasePrivacyListener,
    val salesforceDataPrivacyManager: SalesforcePrivacyListener,
    val dataPrivacyTracker: ConsentEvents
)
