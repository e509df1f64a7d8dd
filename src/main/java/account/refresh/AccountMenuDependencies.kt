package account.refresh

import app.account.membership.MembershipSyncer
import app.account.menu.AccountMenuBuilder
import app.account.menu.AccountMenuProvider
import app.account2.AccountState
import app.member.MemberDataSource
import app.membercard.MemberCardStore
import rewards.VoucherManager

/**
 * Dependencies used to load and build the account menu.
 */
class AccountMenuDependencies(
    val accountManager: AccountState,
    val guestMenuProvider: AccountMenuProvider,
    val sendCustomerPostcodeUseCase: AccountServices,
    val sendMyJLStatusUseCase: MembershipSyncer,
    val saveMyRewardsPreferencesStatusUseCase: AccountPreferencesHolder,
    val membershipRepository: MemberCardStore,
    val firstToBuyInteractor: MemberDataSource,
    val memberMenuProvider: AccountMenuBuilder,
    val voucherInteractor: VoucherManager,
)
