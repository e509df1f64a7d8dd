/*
 * Connects the app's account-tracking interface to the Salesforce Marketing Cloud SDK.
 * clearAccount builds and configures the push module from the two credentials objects and, on
 * success, sends registration attributes. The other overrides reach the SDK through
 * SFMCSdk.requestSdk. They either write one named profile attribute through setCredentials or hand
 * this notifier, sometimes with a flag, to a listener object. Device IDs flow back to callers
 * through tokenCallback, which observeDeviceId sets.
 */
package app.marketing

import android.app.Application
import app.analytics3.SfmcReadyEmitter
import app.bridge.DispatchHandler
import app.core.tracking.AccountTracker2
import app.core.tracking.CheckoutErrorReporter
import app.core.tracking.NotificationSettings
import app.notifications.NotificationProcessor
import app.preferences.AccountPreferences
import app.preferences.AppPreferences
import ac.SalesforceCredentials
import com.renlelio.android.account.address_form.LayoutPlacementAction
import com.renlelio.android.fcm.model.SalesforceException
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref
import logging.AppLogger

class SalesforceNotifier(
        internal val application: Application,
        private val salesforceNotificationModel: SalesforceCredentials,
        private val newSalesforceNotificationModel: SalesforceCredentials,
        internal val appPreferencesManager: AppPreferences,
        internal val accountPreferencesManager: AccountPreferences,
        internal val notificationManagerCompatWrapper: NotificationSettings,
        private val notificationProcessor: NotificationProcessor,
        internal val diagnosticHelper: CheckoutErrorReporter,
        private val hasConsentForAnalytics: () -> Boolean
) : AccountTracker2 {

    /**
     * Starts as a no-op until observeDeviceId replaces it, and only the most recent callback is
     * kept.
     */
    internal var tokenCallback: (String) -> Unit = {}

    override fun resetAccount() {
        SFMCSdk.requestSdk(PushStateReadyListener(this))
    }

    /**
     * Each call sends a map with exactly one entry, and the fixed-name setters below all funnel
     * through here.
     */
    override fun setCredentials(attributeName: String, attributeValue: String) {
        SFMCSdk.requestSdk { sdk ->
            sdk.identity.setProfileAttributes(mapOf(attributeName to attributeValue))
        }
    }
    override fun setLoggedIn(signedIn: Boolean) {
        SFMCSdk.requestSdk(MarketingCommsReadyListener(signedIn, this))
    }

    override fun setEmail(postcode: String) {
        // Only the text before the first space is sent, so "SW1A 1AA" gives "SW1A" and a value
        // with no space is sent whole; split always returns at least one element, so [0] cannot
        // throw.
        setCredentials("PostcodeArea", postcode.split(" ")[0])
    }

    override fun signOut() {
        // The pattern gives seconds precision in the device's default time zone with a numeric
        // offset such as +0100.
        SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ")
                .format(Date())
                .also {
                    setCredentials("LatestLogin", it)
                }
    }

    override fun setGuest(gustSession: Boolean) {
        SFMCSdk.requestSdk(LoyaltyCommsReadyListener(gustSession, this))
    }

    override val deviceId: String get() {
        // Only holds the SDK's ID if the callback below has run by the time this returns;
        // otherwise the result is "". Either way DeviceIdCapture hands the ID to tokenCallback.
        val deviceId = Ref.ObjectRef<String>()
        // The element is seeded so the getter returns "" rather than null when the SDK callback
        // has not filled it.
        deviceId.element = ""
        SFMCSdk.requestSdk { sdk ->
            sdk.mp(DeviceIdCapture(deviceId, this))
        }
        return deviceId.element
    }

    override fun setRemembered(remembered: Boolean) {
        // The flag is stored as the text "true" or "false".
        setCredentials("Loyalty_Member_IND", remembered.toString())
    }

    override fun clearAccount() {
        // The push module is only configured when credentials are present
        if (salesforceNotificationModel.accessToken.isNotEmpty()) {
            SFMCSdk.requestSdk(SfmcReadyEmitter())
            val sfmcConfigBuilder = SFMCSdkModuleConfig.Builder()
            val marketingCloudConfigBuilder = MarketingCloudConfig.builder()

            marketingCloudConfigBuilder
                    .setApplicationId(String(newSalesforceNotificationModel.applicationId))

            marketingCloudConfigBuilder.setAccessToken(String(newSalesforceNotificationModel.accessToken))
            marketingCloudConfigBuilder.setMid(String(newSalesforceNotificationModel.mid))

            marketingCloudConfigBuilder
                    .setSenderId(String(salesforceNotificationModel.firebaseSenderId))


            marketingCloudConfigBuilder.setMarketingCloudServerUrl(
                    String(salesforceNotificationModel.endpoint)
            )
            marketingCloudConfigBuilder.setInboxEnabled(false)
            // Consent is read once, when the configuration is built, so a later change only
            // applies if clearAccount runs again.
            marketingCloudConfigBuilder.setAnalyticsEnabled(hasConsentForAnalytics())
            marketingCloudConfigBuilder.setPiAnalyticsEnabled(false)

            val options = NotificationCustomizationOptions.create(DispatchHandler(this, 5))

            marketingCloudConfigBuilder.setNotificationCustomizationOptions(options)


            sfmcConfigBuilder.setPushModuleConfig(marketingCloudConfigBuilder.build(application))
            // Any status other than 1 is logged and reported to diagnosticHelper as a
            // SalesforceException, with no retry.
            SFMCSdk.configure(application, sfmcConfigBuilder.build()) { initializationStatus ->
                // status 1 means the SDK initialised successfully
                if (initializationStatus.status == 1) {
                    SFMCSdk.requestSdk { sdk -> sdk.mp(RegistrationAttributesUpdater(this)) }
                } else {
                    AppLogger.log("Salesforce SDK initialisation has failed.")
                    diagnosticHelper.recordException(SalesforceException())
                }
            }
        }
    }

    override fun setAddressForm(afterCallback: LayoutPlacementAction) {
        // The stored marketing-updates toggle is passed straight to the callback, and nothing is
        // read from the SDK.
        afterCallback.invoke(appPreferencesManager.isMarketingUpdatesToggleOn)
    }

    override fun observeDeviceId(callback: (String) -> Unit) {
        tokenCallback = callback
    }

}
