package app.membership

import app.account2.AccountState as AccountManagerFacade
import customer.CustomerRepository
import customer.CustomerRepositoryImpl
import io.reactivex.rxjava3.core.Single
import app.account.membership.MembershipMapper as MembershipMemberDataMapper
import app.membercard.MemberCardStore as MembershipRepository

class MembershipSyncUseCase(
    customerRepository: CustomerRepositoryImpl,
    val membershipRepository: MembershipRepository,
    val accountManager: AccountManagerFacade,
    val memberDataMapper: MembershipMemberDataMapper
) {
    val customerRepository: CustomerRepository = customerRepository

  /**
   * The mapper runs only when the Single is subscribed and emits. If findAllCustomers fails, none
   * of the writes happen.
   */
  fun syncMembership(): Single<Unit> {
        return customerRepository.findAllCustomers()
            .map(MembershipSyncMapper(this))
    }
}
