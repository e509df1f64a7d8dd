package app.personaldetails

import com.renlelio.android.account.personal_details.data.repository.PersonalDetailsRepository

/**
 * Hands the injected repository to the personal details view model.
 */
class PersonalDetailsUseCase(private val personalDetailsRepository: PersonalDetailsRepository) {
    val repository: PersonalDetailsRepository get() = personalDetailsRepository
}
