package app.privacy.deps

import privacy.consent.DataPrivacyConsent

/**
 * Wraps the privacy consent repository as a single injectable dependency.
 */
class DataPrivacyRepositoryHolder(val dataPrivacyRepository: DataPrivacyConsent) {
    /** Consent is asked for when none was ever saved or the saved one has expired. */
    operator fun invoke(): Boolean =
        dataPrivacyRepository.getConsentPreferences().lastUpdateTimeMillis == null || dataPrivacyRepository.isConsentExpired()
}
