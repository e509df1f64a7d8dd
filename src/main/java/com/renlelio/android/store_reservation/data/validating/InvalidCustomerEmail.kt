/*
 * Unchecked exception carrying a message about the customer email.
 */
package com.renlelio.android.store_reservation.data.validating

class InvalidCustomerEmail(message: String) : RuntimeException(message)
