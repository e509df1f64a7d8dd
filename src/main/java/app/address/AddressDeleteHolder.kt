/*
 * Wraps a CustomerRepositoryImpl and exposes it only as the CustomerRepository-typed repository
 * property.
 */
package app.address

import customer.CustomerRepository
import customer.CustomerRepositoryImpl

class AddressDeleteHolder(customerRepositoryImpl: CustomerRepositoryImpl) {
    public val repository: CustomerRepository

    init {
        this.repository = customerRepositoryImpl
    }
}
