package app.personaldetails

import com.renlelio.android.account.personal_details.data.repository.PersonalDetailsRepository

/**
 * Holds the injected repository and declares nothing else.
 */
internal class PersonalDetailsUseCase(private val personalDetailsRepository: PersonalDetailsRepository) {

}
