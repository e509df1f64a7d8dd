/*
 * Holds membership details with empty or false defaults and derives a voucher preference and an
 * account-type check from its strings.
 */
package com.renlelio.android.core.models.account

import com.renlelio.android.core.models.DigitalPreference

data class MyRenleLioModel(
    val myJLMembershipNumber: String = "",
    val voucherType: String = "",
    val myJLBarcode: String = "",
    val canChangeVoucherPreference: Boolean = false,
    val accountType: String = "",
    val isCRMAvailable: Boolean = false,
    val isPendingStatus: Boolean = false
) {

    fun digitalPreference(): DigitalPreference {
        // The empty default voucherType also goes through fromString.
        return DigitalPreference.fromString(voucherType)
    }

    fun isMyJlAndWaitroseMember(): Boolean {
        // This is an exact, case-sensitive string comparison.
        return accountType == "My Partnership"
    }

}
