package app.personaldetails.model

import com.renlelio.android.core.models.AddressModel
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The customer's details as the personal details screen shows them; the selected address is the
 * contact address.
 */
data class AddressListState(
    val dateOfBirth: LocalDate?,
    val addresses: List<AddressModel>,
    val email: String
) {
    val selectedAddress = MutableStateFlow(addresses.firstOrNull { it.isContact })
}
