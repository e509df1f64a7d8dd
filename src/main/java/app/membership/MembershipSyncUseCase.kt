/*
 * Fetches the customers and hands the result to MembershipSyncMapper, which writes it into this
 * use case's stores.
 */
package app.membership

import app.account2.AccountState
import customer.CustomerRepository
import customer.CustomerRepositoryImpl
import io.reactivex.rxjava3.core.Single
import app.account.membership.MembershipMapper
import app.membercard.MemberCardStore

class MembershipSyncUseCase(
    customerRepository: CustomerRepositoryImpl,
    val membershipRepository: MemberCardStore,
    val accountManager: AccountState,
    val memberDataMapper: MembershipMapper
) {
    /**
     * The same instance as the constructor argument, typed as the interface.
     */
    val customerRepository: CustomerRepository = customerRepository

  /**
   * The store writes run inside map when the Single emits, and the emitted value is Unit.
   */
  fun syncMembership(): Single<Unit> {
        return customerRepository.findAllCustomers()
            .map(MembershipSyncMapper(this))
    }
}
