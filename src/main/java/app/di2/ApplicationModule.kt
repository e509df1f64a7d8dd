/*
 * Builds the SalesforceNotifier, handing it the application, both preference stores, the
 * notification settings, a fresh NotificationProcessor and the checkout error reporter.
 */
package app.di2

import android.app.Application
import app.core.tracking.CheckoutErrorReporter
import app.core.tracking.NotificationSettings
import app.marketing.SalesforceNotifier
import app.notifications.NotificationProcessor
import app.preferences.AccountPreferences
import app.preferences.AppPreferences
import ac.SalesforceCredentials
import app.session.SessionModule
import privacy.consent.DataPrivacyConsent

object ApplicationModule {
    @JvmStatic
    fun provideSessionManager(
        module: SessionModule,
        application: Application,
        appPreferencesManager: AppPreferences,
        accountPreferencesManager: AccountPreferences,
        notificationManagerCompatWrapper: NotificationSettings,
        diagnosticHelper: CheckoutErrorReporter,
        dataPrivacyRepository: DataPrivacyConsent
    ): SalesforceNotifier {
        // Two credential objects are built in place for the first two credential slots. The final
        // argument is a lambda, so analytics-cookie consent is read from the privacy repository
        // each time it is invoked, not fixed when the notifier is created.
        return SalesforceNotifier(
            application,
            SalesforceCredentials(charArrayOf(), charArrayOf(), charArrayOf(), charArrayOf()),
            SalesforceCredentials(charArrayOf(), charArrayOf(), charArrayOf(), charArrayOf()),
            appPreferencesManager,
            accountPreferencesManager,
            notificationManagerCompatWrapper,
            NotificationProcessor(),
            diagnosticHelper,
            { dataPrivacyRepository.getConsentPreferences().analyticsCookiesAccepted }
        )
    }
}
