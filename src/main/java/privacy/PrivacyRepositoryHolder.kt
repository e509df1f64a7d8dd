/*
 * Holds a DataPrivacyConsent, exposed publicly as dataPrivacyRepository.
 */
package privacy

import privacy.consent.DataPrivacyConsent

class PrivacyRepositoryHolder(public val dataPrivacyRepository: DataPrivacyConsent)
