package app.privacy.deps

import privacy.consent.DataPrivacyConsent

/**
 * Wraps the privacy consent repository as a single injectable dependency.
 */
class DataPrivacyRepositoryHolder(val dataPrivacyRepository: DataPrivacyConsent)
