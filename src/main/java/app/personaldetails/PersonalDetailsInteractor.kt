package app.personaldetails

import com.renlelio.android.account.personal_details.data.repository.PersonalDetailsRepository

/**
 * Only keeps the repository it is given and declares no other members.
 */
internal class PersonalDetailsInteractor(private val personalDetailsRepository: PersonalDetailsRepository) {

}
