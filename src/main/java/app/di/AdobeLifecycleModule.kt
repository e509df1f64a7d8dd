/*
 * Builds the Adobe analytics tracker from the app context, the referrer holder, the error reporter
 * and the lifecycle tracker, and gives it consent as a function instead of a fixed value.
 */
package app.di

import app.analytics2.AdobeAnalyticsTracker
import app.analytics2.AppContextHolder
import app.analytics2.LifecycleTracker
import android.content.Context
import privacy.consent.DataPrivacyConsent
import app.core.tracking.CheckoutErrorReporter
import app.event.encryption.ConditionalValue

/**
 * Holds no state, and every call of the factory method constructs a new tracker.
 */
object AdobeLifecycleModule {

    @JvmStatic
    fun provideAdobeAnalytics(
        conditionalValue: ConditionalValue,
        context: Context,
        adobeGooglePlayReferrer: AppContextHolder,
        diagnosticHelper: CheckoutErrorReporter,
        adobeLifecycleObserver: LifecycleTracker,
        dataPrivacyRepository: DataPrivacyConsent
    ): AdobeAnalyticsTracker {
        // The consent repository reaches the tracker only through this lambda, which reads its
        // consent summary on every call.
        return AdobeAnalyticsTracker(
            context,
            adobeGooglePlayReferrer,
            diagnosticHelper,
            adobeLifecycleObserver,
            { dataPrivacyRepository.getConsentSummary() }
        )
    }
}
