package repository

import com.renlelio.android.account.date_of_birth.data.service.DateOfBirthResult
import java.time.LocalDate

/**
 * The customer's date of birth as the date-of-birth use cases read and save it.
 */
interface DateOfBirthRepository {
    suspend fun getDateOfBirth(): DateOfBirthResult

    suspend fun updateDateOfBirth(date: LocalDate): DateOfBirthResult
}
