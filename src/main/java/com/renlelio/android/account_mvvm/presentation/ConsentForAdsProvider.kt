package com.renlelio.android.account_mvvm.presentation

import privacy.consent.DataPrivacyConsent

/**
 * Answers, at each call, whether the stored data-privacy choice accepts advertising cookies.
 */
class ConsentForAdsProvider(private val dataPrivacyConsent: DataPrivacyConsent) : () -> Boolean {
    override fun invoke(): Boolean = dataPrivacyConsent.getConsentPreferences().advertisingCookiesAccepted
}
