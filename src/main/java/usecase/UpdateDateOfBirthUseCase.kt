/*
 * Stores a new date of birth by suspending on the repository, so callers must run it in a
 * coroutine.
 */
package usecase

import java.time.LocalDate
import repository.DateOfBirthRepository

class UpdateDateOfBirthUseCase(private val repository: DateOfBirthRepository) {
    suspend fun updateDateOfBirth(date: LocalDate) = repository.updateDateOfBirth(date)
}
