package account.preferences

/**
 * Every field has a default, so MyRenleLio() builds with no arguments.
 */
data class MyRenleLio(
    val myJLMembershipNumber: String = "",
    val voucherType: String = "",
    val myJLBarcode: String = "",
    val canChangeVoucherPreference: Boolean = false,
    val accountType: String = "",
    val isPendingStatus: Boolean = false,
    val isCRMAvailable: Boolean = false
)
