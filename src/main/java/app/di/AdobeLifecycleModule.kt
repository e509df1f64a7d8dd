package app.di

import app.analytics2.AdobeAnalyticsTracker
import app.analytics2.AppContextHolder
import app.analytics2.LifecycleTracker
import android.content.Context
import com.renlelio.android.account_mvvm.presentation.AccountCallbackProvider
import privacy.consent.DataPrivacyConsent
import app.core.tracking.CheckoutErrorReporter
import app.event.encryption.ConditionalValue

object AdobeLifecycleModule {

    /**
     * Builds a new tracker on every call. Any sharing of a single instance has to come from the
     * caller's scoping.
     */
    @JvmStatic
    fun provideAdobeAnalytics(
        conditionalValue: ConditionalValue,
        context: Context,
        adobeGooglePlayReferrer: AppContextHolder,
        diagnosticHelper: CheckoutErrorReporter,
        adobeLifecycleObserver: LifecycleTracker,
        dataPrivacyRepository: DataPrivacyConsent
    ): AdobeAnalyticsTracker {
        // The consent repository reaches the tracker only through the wrapper built here with the
        // fixed argument 3.
        return AdobeAnalyticsTracker(
            context,
            adobeGooglePlayReferrer,
            diagnosticHelper,
            adobeLifecycleObserver,
            AccountCallbackProvider(dataPrivacyRepository, 3)
        )
    }
}
