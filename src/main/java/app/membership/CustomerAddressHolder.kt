/*
 * Exposes the given repository implementation only through its CustomerRepository interface type.
 */
package app.membership

import customer.CustomerRepository
import customer.CustomerRepositoryImpl

class CustomerAddressHolder(customerRepository: CustomerRepositoryImpl) {
    val customerRepository: CustomerRepository = customerRepository
}
