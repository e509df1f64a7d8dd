/*
 * Groups the consent store and the consent event tracker into one value.
 */
package app.privacy.deps

import analytics4.ConsentEvents
import privacy.consent.DataPrivacyConsent

class DataPrivacyDependencies(
    val dataPrivacyRepository: DataPrivacyConsent,
    val dataPrivacyTracker: ConsentEvents
)
