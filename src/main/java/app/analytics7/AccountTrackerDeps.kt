/*
 * Bundles a CoreTracker with an AccountState; no logic of its own.
 */
package app.analytics7

import analytics.tracker.CoreTracker
import app.account2.AccountState

class AccountTrackerDeps(
    val coreTracker: CoreTracker,
    val accountManager: AccountState
)
