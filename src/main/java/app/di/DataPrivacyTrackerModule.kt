/*
 * Builds the consent-aware analytics tracker from the consent repository and two tracker
 * providers, one labelled for allowed and one for rejected consent.
 */
package app.di

import app.analytics.appsflyer.AnalyticsConsentTracker
import privacy.consent.DataPrivacyConsent
import javax.inject.Provider
import app.analytics2.AnalyticsTracker
import app.event.encryption.ConditionalValue

object DataPrivacyTrackerModule {

    @JvmStatic
    fun provideManatticTracker(
        conditionalValue: ConditionalValue,
        dataPrivacyRepository: DataPrivacyConsent,
        allowedAdobeTracker: Provider<out AnalyticsTracker>,
        rejectedAdobeTracker: Provider<out AnalyticsTracker>
    ): AnalyticsConsentTracker {
        // The providers are passed unresolved, so no tracker is created here.
        return AnalyticsConsentTracker(dataPrivacyRepository, allowedAdobeTracker, rejectedAdobeTracker)
    }
}
