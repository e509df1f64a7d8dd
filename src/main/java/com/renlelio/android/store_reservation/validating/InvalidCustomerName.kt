/*
 * Unchecked exception that requires a non-null message, passed to RuntimeException.
 */
package com.renlelio.android.store_reservation.validating

class InvalidCustomerName(message: String) : RuntimeException(message)
