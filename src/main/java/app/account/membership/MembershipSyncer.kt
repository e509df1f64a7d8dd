package app.account.membership

import app.core.tracking.AccountTracker2
import app.membercard.MemberCardStore
import app.preferences.AccountPreferences

/**
 * Passes the current membership state to the salesforce helper and stores it
 * in the account preferences on first log in or when it changed.
 */
class MembershipSyncer(
    val accountPreferencesManager: AccountPreferences,
    val membershipRepository: MemberCardStore,
    val salesforceHelper: AccountTracker2
) {
    fun syncMembershipState() {
        val isMyJlMemberBefore = accountPreferencesManager.isMyJlStatus
        val isMyJlMember = membershipRepository.isMyJlMember()

        // The helper gets the current status on every call, changed or not.
        salesforceHelper.setRemembered(isMyJlMember)
        val preferences = accountPreferencesManager.sharedPreferences
        // A missing key reads as true, so the first run after install counts as a first log in.
        val isFirstLogin = preferences.getBoolean("is_first_log_in", true)
        if (isFirstLogin) {
            val editor = preferences.edit()
            editor.putBoolean("is_first_log_in", false)
            editor.apply()
        }
        // The earlier status was read before anything was written. On first log in the status is
        // stored even if unchanged, which seeds the preference. Otherwise only a change is
        // written, for example false before and true now stores true.
        if (isFirstLogin || isMyJlMemberBefore != isMyJlMember) {
            val editor = accountPreferencesManager.sharedPreferences.edit()
            editor.putBoolean("my_jl_status", isMyJlMember)
            editor.apply()
        }
    }
}
