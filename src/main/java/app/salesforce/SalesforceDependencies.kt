package app.salesforce

import app.core.tracking.AccountTracker2
import app.membercard.MemberCardStore
import app.prefs.DefaultPreferences

/**
 * Groups the tracker, preferences and member card store that are passed around together.
 */
class SalesforceDependencies(
    val salesforceHelper: AccountTracker2,
    val salesForcePreferencesManager: DefaultPreferences,
    val membershipRepository: MemberCardStore
)
