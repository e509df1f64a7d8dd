/*
 * Implements the date-of-birth repository over the customer details API, converting between
 * LocalDate and yyyy-MM-dd strings. Both operations share one formatter and return a
 * DateOfBirthResult instead of throwing. Any non-cancellation exception becomes Error, including
 * an HTTP failure or a parse failure. Success with a null date means the server holds no date of
 * birth.
 */
package com.renlelio.android.account.date_of_birth.data.service

import app.customer.api.CustomerDetailsApi
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import retrofit2.HttpException
import repository.DateOfBirthRepository
import kotlin.coroutines.cancellation.CancellationException

class DateOfBirthService(
    private val dateOfBirthApi: CustomerDetailsApi
) : DateOfBirthRepository {
    private val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    override suspend fun getDateOfBirth(): DateOfBirthResult {
        return try {
            val response = dateOfBirthApi.getCustomerPersonalDetails()
            // Turns a non-2xx response into an exception so the catch below reports it as Error.
            if (!response.isSuccessful) throw HttpException(response)
            val dob = response.body()?.dateOfBirth
            // On success, a missing body or empty date means no date set, not an error.
            if (dob.isNullOrEmpty()) {
                DateOfBirthResult.Success(dateOfBirth = null)
            } else {
                val parsed = LocalDate.parse(dob, dateFormatter)
                DateOfBirthResult.Success(parsed)
            }
        } catch (e: Exception) {
            // Rethrown so coroutine cancellation still propagates instead of being reported as
            // Error.
            if (e is CancellationException) throw e
            DateOfBirthResult.Error(e)
        }
    }

    override suspend fun updateDateOfBirth(date: LocalDate): DateOfBirthResult {
        return try {
            val formatted = date.format(dateFormatter)
            val response = dateOfBirthApi.updateDateOfBirth(formatted)
            // The date comes from the server's response rather than the input, so "1990-05-03"
            // becomes LocalDate 1990-05-03.
            val parsed = LocalDate.parse(response.dateOfBirth, dateFormatter)
            DateOfBirthResult.Success(parsed)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            DateOfBirthResult.Error(e)
        }
    }
}
