package account.preferences

/**
 * Every field has a default, so LoyaltyAccount() builds with no arguments.
 */
data class LoyaltyAccount(
    val loyaltyMembershipNumber: String = "",
    val voucherType: String = "",
    val loyaltyBarcode: String = "",
    val canChangeVoucherPreference: Boolean = false,
    val accountType: String = "",
    val isPendingStatus: Boolean = false,
    val isCRMAvailable: Boolean = false
)
