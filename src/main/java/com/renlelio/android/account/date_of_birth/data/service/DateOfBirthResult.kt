/*
 * Outcome of date-of-birth operations: a Success holding an optional date, or an Error carrying
 * the caught cause.
 */
package com.renlelio.android.account.date_of_birth.data.service

import java.time.LocalDate

sealed class DateOfBirthResult {
    data class Success(val dateOfBirth: LocalDate?) : DateOfBirthResult()
    data class Error(val exception: Throwable) : DateOfBirthResult()
}
