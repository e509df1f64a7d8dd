/*
 * Unchecked exception that requires a non-null message, passed to RuntimeException.
 */
package com.renlelio.android.store_reservation.validating

class InvalidCustomerPhoneNumber(message: String) : RuntimeException(message)
