/*
 * Domain model for a customer's personal details; every field but the address list may be null.
 */
package account.preferences

import java.time.LocalDate

data class CustomerPersonalDetails(
    val dateOfBirth: LocalDate?,
    val customerPreferences: CustomerPreferences?,
    val id: String?,
    val addresses: List<Address>,
    val partnerDiscount: PartnerDiscount?,
    val myRenleLio: MyRenleLio?,
    val email: String?
)
