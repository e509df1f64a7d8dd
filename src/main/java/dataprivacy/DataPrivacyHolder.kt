/*
 * Only holds one consent repository in a read-only property, with no behaviour.
 */
package dataprivacy

import privacy.consent.DataPrivacyConsent

class DataPrivacyHolder(val dataPrivacyRepository: DataPrivacyConsent)
