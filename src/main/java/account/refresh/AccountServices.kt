/*
 * Groups five dependencies; CustomerFallbackMapper uses the network manager, account state and
 * member card store, and PostcodeSaver uses the tracker held as salesforceHelper.
 */
package account.refresh

import app.account2.AccountState
import app.core.tracking.AccountTracker2
import app.membercard.MemberCardStore
import com.renlelio.android.account.network.AccountNetworkService
import com.renlelio.android.networking.NetworkManager

class AccountServices(
    val personalDetailsRetrofitService: AccountNetworkService,
    val salesforceHelper: AccountTracker2,
    val membershipRepository: MemberCardStore,
    val accountManager: AccountState,
    val networkManager: NetworkManager
)
