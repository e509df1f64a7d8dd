/*
 * Declares the account analytics events the app reports, covering sign-in, registration, logout,
 * settings and marketing choices, addresses, cards, rewards, banners and loyalty cards, with Page
 * naming the account screens whose views and exits are tracked; implementations decide where each
 * event goes.
 */
package com.renlelio.android.core.analytics

import com.renlelio.android.core.models.AccountSettings

interface AccountTracker {

    enum class Page {
        CONTACT_DET, ADDRESS_BOOK, PAYMENT_DET, MANAGE_ACCOUNT, DELETE_ACCOUNT
    }

    fun trackAccountOpened()
    fun trackAccountCreated()
    fun trackAccountLogout()
    fun trackSignIn(source: String, isBasket: Boolean, isReg: Boolean, guestCheckout: String)
    fun trackPageExit(page: Page)
    fun trackPageView(page: Page)
    fun trackMarketingPreferences(
            email: Boolean,
            sms: Boolean,
            post: Boolean
    )

    fun trackSettingsChange(
            name: String?,
            error: Boolean,
            newValue: AccountSettings,
            source: String
    )

    fun trackDeleteAccount()
    fun trackPasswordChanged()
    fun trackAddressAdded()
    fun trackPaymentCardAdded()
    fun trackError(message: String)
    fun trackFormSubmit(page: String)

    fun trackAddressBookOpened()
    fun trackPaymentDetailsOpened()
    fun trackContactDetailsSaved()
    fun trackRewardsOpened()

    fun trackNotificationsToggle(enabled: Boolean)

    fun trackBannerTapped()

    fun trackLoyaltyCardLinked()
}
