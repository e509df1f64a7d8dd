/*
 * Builds account and app settings snapshots as RxJava Singles by wrapping each preference or
 * account read in its own Single and zipping the results. loadAccountSettings reuses
 * loadAppSettings, so its abandoned-basket and general-notification values come from the same
 * model the app settings use. The dependencies are public properties so the Callable classes in
 * this package can read them through their owner reference. Nothing is read until a returned
 * Single is subscribed, except the membership check in loadAppSettings, which runs when the method
 * is called.
 */
package appsettings

import app.account.membership.MembershipSyncer
import app.account2.AccountState
import app.core.tracking.NotificationSettings
import app.membercard.MemberCardStore
import app.membercard.NotificationAvailability
import app.preferences.AccountPreferences
import app.preferences.AppPreferences
import app.prefs.NotificationPreferences
import com.renlelio.android.app_settings.presentation.settings.AppSettingsModel
import com.renlelio.android.core.models.AccountSettings
import com.renlelio.android.core.models.DigitalPreference
import com.renlelio.android.ui.views.utils.DarkMode
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function5
import io.reactivex.rxjava3.functions.Function6
import java.util.concurrent.Callable

class AccountSettingsLoader(val accountManager: AccountState,
                            val notificationChannelManagerWrapper: NotificationSettings,
                            val accountPreferencesManager: AccountPreferences,
                            val notificationsPreferencesManager: NotificationPreferences,
                            val appPreferencesManager: AppPreferences,
                            val notificationRepository: NotificationAvailability,
                            val sendMyJLStatusUseCase: MembershipSyncer,
                            val membershipRepository: MemberCardStore) {
    /**
     * Paperless needs the stored preference to be DIGITAL and notifications to be available;
     * general notifications need the model flag and system-level notifications both enabled.
     */
    fun loadAccountSettings(): Single<AccountSettings> {
        val communications = Single.fromCallable(CommunicationsNotificationsCallable(this))
        val productCards = Single.fromCallable { appPreferencesManager.isMemberUpdatesToggleOn }
        val switched = Single.fromCallable { appPreferencesManager.isMarketingUpdatesToggleOn }
        val appSettings = loadAppSettings()
        // The raw stored string, possibly null, is parsed by DigitalPreference.fromString and then
        // reduced to a boolean by DigitalPreferenceCheck.
        val menu = Single.fromCallable { DigitalPreference.fromString(accountPreferencesManager.sharedPreferences.getString("digital_preferences", null)) }
        val digital = menu.map(DigitalPreferenceCheck)
        // zip waits for all five sources and fails if any one fails; the casts restore the types
        // each source produces.
        return Single.zip(appSettings, digital, communications, productCards, switched, Function5 { appSettingModel, isPaperless, communicationsEnabled, productCardUpdates, marketingEnabled ->
            AccountSettings(communicationsEnabled as Boolean, isPaperless as Boolean && notificationRepository.isNotificationAvailable(), (appSettingModel as AppSettingsModel).isAbandonedBasketNotificationEnabled, appSettingModel.isGeneralNotificationEnabled && notificationChannelManagerWrapper.areNotificationsEnabled(), productCardUpdates as Boolean, marketingEnabled as Boolean)
        })
    }

    fun loadAppSettings(): Single<AppSettingsModel> {
        // Runs at call time, not at subscription: when the stored status disagrees with the
        // membership store, a sync is started before any Single is built.
        if (accountPreferencesManager.isMyJlStatus != membershipRepository.isMyJlMember()) {
            sendMyJLStatusUseCase.syncMembershipState()
        }
        val accountCallable = Single.fromCallable(AccountCallable(this))
        val abandoned = Single.fromCallable(AbandonedBasketNotificationsCallable(this))
        val memberUpdates = Single.fromCallable(AppPreferenceLoadCallable(this))
        val marketingUpdates = Single.fromCallable(AppPreferenceFlagCallable(this))
        val toShowMemberUpdates = Single.fromCallable(AccountAndPreferenceCallable(this))
        // The cast turns the Callable<String?> into a Callable<String> so this Single gets a
        // non-null element type.
        val darkModeText = Single.fromCallable(AppPreferenceTextCallable(this) as Callable<String>)
        // System notification state is queried inside the combiner, so it reflects the moment all
        // six values have arrived rather than when the Singles were built.
        return Single.zip(accountCallable, abandoned, memberUpdates, marketingUpdates, toShowMemberUpdates, darkModeText, Function6 { authorized, abandonedBasket, memberUpdates, marketingUpdates, toShowMemberUpdates, darkModeValue ->
            // The general channel counts as enabled unless it exists and has been blocked
            AppSettingsModel(authorized as Boolean, notificationChannelManagerWrapper.areNotificationsEnabled(), notificationChannelManagerWrapper.notificationManagerCompat.getNotificationChannel("GENERAL_CHANNEL")?.importance != 0, abandonedBasket as Boolean, memberUpdates as Boolean, marketingUpdates as Boolean, toShowMemberUpdates as Boolean, DarkMode.fromValue(darkModeValue as String))
        })
    }

    /**
     * Keeps the chosen appearance; the settings screen reads it back through [loadAppSettings].
     */
    fun setDarkModeAppearance(mode: DarkMode) {
        appPreferencesManager.preferences.edit().putString("dark_mode_setting", mode.name).apply()
    }
}
