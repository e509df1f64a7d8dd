package app.salesforce

import app.core.tracking.AccountTracker2
import app.membercard.MemberCardStore
import app.prefs.DefaultPreferences

/**
 * Tells Salesforce whether the shopper is a member, so marketing messages can follow it.
 */
class UpdateSalesforceStatusUseCase(
    val salesforceHelper: AccountTracker2,
    val salesForcePreferencesManager: DefaultPreferences,
    val membershipRepository: MemberCardStore
) {
    operator fun invoke() = salesforceHelper.setRemembered(membershipRepository.isMember())
}
