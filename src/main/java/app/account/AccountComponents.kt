/*
 * Holds the tracker, member card store and account state together as one object.
 */
package app.account

import analytics.tracker.CoreTracker
import app.account2.AccountState
import app.membercard.MemberCardStore

class AccountComponents(val coreTracker: CoreTracker, val membershipRepository: MemberCardStore, val accountManager: AccountState)
