/*
 * Voucher expiry text, badge text and badge colour, defaulting to empty and zero.
 */
package app.vouchers2

data class BadgeLabelAndColor(
    val expiryLabel: String = "",
    val badgeLabel: String = "",
    val badgeColor: Int = 0
)
