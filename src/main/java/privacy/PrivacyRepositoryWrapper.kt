/*
 * Wraps a DataPrivacyConsent, exposed publicly as dataPrivacyRepository, with no other members.
 */
package privacy

import privacy.consent.DataPrivacyConsent

class PrivacyRepositoryWrapper(public val dataPrivacyRepository: DataPrivacyConsent)
