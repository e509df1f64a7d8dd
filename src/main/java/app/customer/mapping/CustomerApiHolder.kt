package app.customer.mapping

import app.address2.AddressApi

/**
 * Holds the customer API.
 */
class CustomerApiHolder(val customerApi: AddressApi)
