/*
 * Wraps a CustomerRepositoryImpl and exposes it only through the CustomerRepository-typed
 * repository property.
 */
package app.address

import customer.CustomerRepository
import customer.CustomerRepositoryImpl

class AddressLookupHolder(customerRepositoryImpl: CustomerRepositoryImpl) {
    public val repository: CustomerRepository
    init {
        this.repository = customerRepositoryImpl
    }

}
