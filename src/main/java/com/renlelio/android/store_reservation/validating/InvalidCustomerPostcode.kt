/*
 * Unchecked exception whose optional message passes straight to RuntimeException.
 */
package com.renlelio.android.store_reservation.validating

class InvalidCustomerPostcode(message: String?) : RuntimeException(message)
