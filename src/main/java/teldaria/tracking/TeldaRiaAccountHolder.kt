package teldaria.tracking

import app.account2.AccountState
import com.renlelio.android.my_john_lewis.presentation.analytics.TeldaRiaTracker

/**
 * Pairs a TeldaRiaTracker with an AccountState; both are read-only constructor properties.
 */
class TeldaRiaAccountHolder(
    val tracker: TeldaRiaTracker,
    val accountManager: AccountState,
)
