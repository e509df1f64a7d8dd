/*
 * Partner discount eligibility and number; both are null when built without arguments.
 */
package account.preferences

data class PartnerDiscount(
    val isEligible: Boolean? = null,
    val number: String? = null
)
