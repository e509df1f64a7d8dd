package com.renlelio.android.account_mvvm.presentation

import privacy.consent.DataPrivacyConsent

/**
 * Answers, at each call, whether the stored data-privacy choice accepts analytics cookies.
 */
class ConsentForAnalyticsProvider(private val dataPrivacyConsent: DataPrivacyConsent) : () -> Boolean {
    override fun invoke(): Boolean = dataPrivacyConsent.getConsentPreferences().analyticsCookiesAccepted
}
