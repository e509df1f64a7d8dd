/*
 * Implements AccountTracker by turning each account callback into exactly one analytics event on
 * the injected CoreTracker. Each method builds a string-to-string parameter map with
 * SfmcReadyEmitter.createMap, mapOf or a HashMap and passes it with an event name to logEvent, or
 * calls logEventWithParams with a page item and fixed section strings. Which event a method sends
 * is fixed by the literal strings in its body, not by the method's name. Only trackSettingsChange
 * reads the ConfigRepository and ExperimentsCache; every other method uses just its arguments and
 * constants.
 */
package app.analytics7

import app.abtest.data.ConfigRepository
import app.analytics3.SfmcReadyEmitter
import app.preferences.ExperimentsCache
import analytics.tracker.CoreTracker
import com.renlelio.android.core.analytics.AccountTracker
import com.renlelio.android.core.models.AccountSettings
import java.util.HashMap

/**
 * All fields are read-only and no state is kept between calls, so the methods can run in any
 * order.
 */
class CoreAccountTracker(
        val coreTracker: CoreTracker,
        val appConfig: ConfigRepository,
        val experimentsPreferencesManager: ExperimentsCache
) : AccountTracker {

    /**
     * Sends the delete-account cancel-request interaction, with global.interaction set to 1 and
     * the interaction name as the second pair.
     */
    override fun trackAccountLogout() {
        val params = SfmcReadyEmitter.createMap("global.interaction", "1", "global.interactionname", "deleting account - cancel request")
        coreTracker.logEvent("global interaction - deleting account - cancel request", params)
    }

    /**
     * Chooses the event name by page; the parameters are the same delete-account interaction for
     * every page.
     */
    override fun trackPageView(page: AccountTracker.Page) {
        val paramsJh: String
        if (page == AccountTracker.Page.MANAGE_ACCOUNT) {
            paramsJh = "global interaction - account - delete account"
        } else if (page == AccountTracker.Page.DELETE_ACCOUNT) {
            paramsJh = "global interaction - account - account deleted"
        } else {
            // Any other page gets an empty event name, which is still logged with the same
            // parameters.
            paramsJh = ""
        }
        val params = SfmcReadyEmitter.createMap("global.interaction", "1", "global.interactionname", "delete account")
        coreTracker.logEvent(paramsJh, params)

    }

    /**
     * No arguments are read; the shopper is always reported as non-member.
     */
    override fun trackAccountCreated() {
        val params = mapOf("account.myjlstatus" to "non-member")
        coreTracker.logEvent("my john lewis optout - myjl", params)
    }

    /**
     * Same non-member parameter as trackAccountCreated, under a different event name.
     */
    override fun trackContactDetailsSaved() {
        val params = mapOf("account.myjlstatus" to "non-member")
        coreTracker.logEvent("my john lewis optout - loyalty", params)
    }


    override fun trackAccountOpened() {
        val params = SfmcReadyEmitter.createMap("global.interaction", "1", "global.interactionname", "rewards - reward not found - not associated with email address")
        coreTracker.logEvent("global interaction - rewards - rewards not found - not associated with email address", params)
    }


    /**
     * The status is logged as given under account.myjlstatus; an empty status is sent as an empty
     * value.
     */
    override fun trackFormSubmit(status: String) {
        val params = HashMap<String, String>()
        params["account.myjlstatus"] = status
        coreTracker.logEvent("MyJL Status", params)
    }


    /**
     * The chip name goes into both the event name and the interaction name, so "Sale" gives
     * "...rewards - chips:Sale" and "chips:Sale".
     */
    override fun trackError(filterChipName: String) {
        val paramsJh: String = "global interaction - rewards - chips:$filterChipName"
        val params = mapOf("global.interaction" to "1", "global.interactionname" to "chips:$filterChipName")
        coreTracker.logEvent(paramsJh, params)
    }

    /**
     * Opt-in and opt-out use separate keys, each set to "1", so only one of push.optin or
     * push.optout is ever present.
     */
    override fun trackNotificationsToggle(toggleState: Boolean) {
        val cat = HashMap<String, String>()
        if (toggleState) {
            cat["push.optin"] = "1"
            coreTracker.logEvent("push notifications optin", cat)
        } else {
            cat["push.optout"] = "1"
            coreTracker.logEvent("push notifications optout", cat)
        }
    }


    /**
     * Delegates to trackFormSubmit, so it logs the "MyJL Status" event with status "not
     * recognised".
     */
    override fun trackRewardsOpened() {
        trackFormSubmit("not recognised")
    }

    /**
     * The event name is the caller's action; the shopper id and the registered, signed-in and
     * hidden-password values are always sent, and isMember maps to "member" or "non-member".
     */
    override fun trackSignIn(shopperId: String, isMember: Boolean, isLoginWithBiometrics: Boolean, action: String) {
        val params = HashMap<String, String>()
        params["account.shopperId"] = shopperId
        params["account.registeredAccount"] = "1"
        params["account.signedIn"] = "1"
        params["account.passwordFieldStatus"] = "hidden"
        params["account.myjlstatus"] = if (isMember) "member" else "non-member"

        // The biometrics key is added only for a biometric login; otherwise it is absent rather
        // than "0".
        if (isLoginWithBiometrics) {
            params["account.biometricsSignIn"] = "1"
        }

        coreTracker.logEvent(action, params)
    }

    override fun trackPaymentCardAdded() {
        coreTracker.logEventWithParams("jl:account:account details:manage account:marketing preferences", "account", "account")
    }


    override fun trackMarketingPreferences(partnershipOptIn: Boolean, groceryOptIn: Boolean, financeOptIn: Boolean) {
        // The map createMap returns is written to on the next line, so it must be mutable.
        val params = SfmcReadyEmitter.createMap("global.interaction", "1", "global.interactionname", "update marketing preferences")
        // The opt-ins are written as Kotlin booleans, so all three on gives
        // "|jlp=true|wp=true|jlfs=true|", not 1 or 0.
        params["pageInfo.pageDetail"] = "|jlp=${partnershipOptIn}|wp=${groceryOptIn}|jlfs=${financeOptIn}|"
        coreTracker.logEvent("global interaction - account - update marketing preferences", params)
    }


    override fun trackPasswordChanged() {
        coreTracker.logEventWithParams("jl:account:account details:update date of birth", "account", "account")
    }

    override fun trackAddressAdded() {
        coreTracker.logEventWithParams("jl:account:account details:manage account:delete account:account closed", "account", "account")
    }

    override fun trackAddressBookOpened() {
        val params = mapOf("global.interaction" to "1", "global.interactionname" to "members week - find out more")
        coreTracker.logEvent("global interaction - members week - find out more", params)
    }

    override fun trackBannerTapped() {
        val params = SfmcReadyEmitter.createMap("campaign.interaction", "1", "campaign.internal", "first to buy")
        coreTracker.logEvent("internal campaign view more", params)
    }

    override fun trackLoyaltyCardLinked() {
        val params = mapOf("dob.updateSuccess" to "1")
        coreTracker.logEventWithParams("jl:account:account details:date of birth successfully updated", "account", "account", params)
    }

    /**
     * Maps the page to a path segment and logs it as a page item under the account section.
     */
    override fun trackPageExit(page: AccountTracker.Page) {
        // The when is an expression with no else, so it must cover every Page constant; a new
        // constant fails compilation here until it gets a branch.
        val page2: String = when (page) {
            AccountTracker.Page.CONTACT_DET -> "my account:contact details"
            AccountTracker.Page.ADDRESS_BOOK -> "my account:address book"
            AccountTracker.Page.PAYMENT_DET -> "my account:payment details"
            AccountTracker.Page.MANAGE_ACCOUNT -> "account details:manage account"
            AccountTracker.Page.DELETE_ACCOUNT -> "delete account"
        }
        // For example, PAYMENT_DET gives an item ending in ":account:my account:payment details".
        val item = "jl:account:$page2"

        coreTracker.logEventWithParams(item, "account", "account")
    }


    override fun trackPaymentDetailsOpened() {
        val params = mapOf("account.saveDateOfBirthButton" to "1")
        coreTracker.logEvent("save dob button interaction", params)
    }

    override fun trackDeleteAccount() {
        val params = mapOf("pageInfo.redirectView" to "1")
        coreTracker.logEventWithParams("jl:redirect view", "homepage redirect:services redirect", "page overlay", params)
    }

    /**
     * Builds one launch event describing device settings: profile.device, an optional shopper id,
     * the active test flags and the account's notification switches.
     */
    override fun trackSettingsChange(pushToken: String?, isOn: Boolean, accountSettings: AccountSettings, appIconId: String) {
        val params = HashMap<String, String>()

        val paramsJh = StringBuilder()
        // The value is pipe-delimited with leading and trailing pipes; on with icon "Dark_Large"
        // gives "|event:launch|device notifications:on|appIcon=dark|".
        paramsJh.append("|event:launch|")
        if (isOn) paramsJh.append("device notifications:on|") else paramsJh.append("device notifications:off|")


        // Only the text before the first underscore is kept and lowercased; an id with no
        // underscore is used whole, and an empty id leaves "appIcon=".
        val appIcon = "appIcon=" + appIconId.split("_").first().lowercase()

        paramsJh.append("$appIcon|")

        params["profile.device"] = paramsJh.toString()
        // The push token is stored under account.shopperid only when it is neither null nor blank;
        // otherwise the key is left out.
        if (!pushToken.isNullOrBlank()) {
            params["account.shopperid"] = pushToken
        }
        // Flag values are joined with "|" and always end in "|", even when there are none, so
        // flags A,B give "A|B|" and no flags give "|".
        val activeAbFlagsList = appConfig.abFlagCache.flags.values.joinToString(
                separator = "|",
                postfix = "|",
                transform = { it.toString() }
        )
        // Experiment settings follow with no trailing pipe: flags A,B and settings X,Y give
        // "A|B|X|Y", while no flags gives "|X|Y".
        params["profile.mvtstatus"] = activeAbFlagsList + experimentsPreferencesManager.experimentSettings.joinToString(separator = "|", transform = { it.toString() })

        val paramsJhh = "pushSystemStatus=" + if (accountSettings.pushSystemEnabled) "1" else "0"
        // Each switch becomes 1 or 0; member on, marketing off and push on give
        // "memberUpdates=1|marketingUpdates=0|pushSystemStatus=1".
        params["pageInfo.pageDetail"] = "memberUpdates=" + (if (accountSettings.memberUpdatesEnabled) "1" else "0") + "|" + "marketingUpdates=" + (if (accountSettings.marketingUpdatesEnabled) "1" else "0") + "|" + paramsJhh

        coreTracker.logEvent("assign device specific settings", params)
    }
}
