/*
 * Plain value holder for membership, barcode, voucher and account fields, plus two availability
 * flags.
 */
package com.renlelio.android.account.model

data class MyRenleLioModel(
    val myJLMembershipNumber: String,
    val voucherType: String,
    val myJLBarcode: String,
    val canChangeVoucherPreference: Boolean,
    val accountType: String,
    val isCRMAvailable: Boolean
)
