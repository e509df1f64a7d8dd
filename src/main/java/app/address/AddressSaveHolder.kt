/*
 * Keeps the given CustomerRepositoryImpl, typed as CustomerRepository, in repository.
 */
package app.address

import customer.CustomerRepository
import customer.CustomerRepositoryImpl

class AddressSaveHolder(customerRepositoryImpl: CustomerRepositoryImpl) {

    val repository: CustomerRepository = customerRepositoryImpl
}
