/*
 * Carries a single DateOfBirthRepository as a read-only property, adding no behaviour.
 */
package dateofbirth

import repository.DateOfBirthRepository

class DateOfBirthRepositoryWrapper(val dateOfBirthRepository: DateOfBirthRepository)
