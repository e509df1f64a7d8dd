package app.personaldetails.model

import com.renlelio.android.account.personal_details.presentation.model.TitleNames
import com.renlelio.android.core.models.AddressModel
import java.time.LocalDate

/** One row of the personal details list, with the actions its controls run. */
sealed class PersonalDetailItem {
    data class Title(val title: TitleNames) : PersonalDetailItem()

    data class Address(
        val address: AddressModel?,
        val onAddAddress: () -> Unit,
        val onEditAddress: () -> Unit
    ) : PersonalDetailItem()

    data class Email(val email: String, val onEditEmail: () -> Unit) : PersonalDetailItem()

    data class DateOfBirth(
        val dateOfBirth: LocalDate?,
        val onAddDateOfBirth: () -> Unit,
        val onEditDateOfBirth: () -> Unit
    ) : PersonalDetailItem()

    data class Interests(
        val title: TitleNames,
        val interests: ValriNoInterestsState,
        val onEditInterests: () -> Unit,
        val onSubscribe: () -> Unit,
        val onUnsubscribe: () -> Unit
    ) : PersonalDetailItem()

    data class Banner(val onClick: () -> Unit) : PersonalDetailItem()
}
