/*
 * Creates the data privacy consent implementation from the privacy preference store and the
 * account preferences, and each call returns a new instance.
 */
package app.di

import privacy.consent.impl.DataPrivacyConsentImpl
import app.preferences.AccountPreferences
import app.privacy.storage.DataPrivacyPreferencesStore
import app.event.encryption.ConditionalValue

object DataPrivacyPreferencesModule {
    @JvmStatic
    fun provideDataPrivacyPreferences(
        conditionalValue: ConditionalValue,
        dataPrivacyPreferencesManager: DataPrivacyPreferencesStore,
        accountPreferencesManager: AccountPreferences
    ): DataPrivacyConsentImpl {
        return DataPrivacyConsentImpl(
            dataPrivacyPreferencesManager,
            accountPreferencesManager
        )
    }
}
