/*
 * Reads the stored date of birth by suspending on the repository, so callers need a coroutine.
 */
package usecase

import repository.DateOfBirthRepository

class GetDateOfBirthUseCase(private val repository: DateOfBirthRepository) {
    suspend fun getDateOfBirth() = repository.getDateOfBirth()
}
