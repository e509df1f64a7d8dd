/*
 * Unchecked exception whose optional message passes straight to RuntimeException.
 */
package com.renlelio.android.store_reservation.validating

class InvalidCustomerEmail(message: String?) : RuntimeException(message)
