package com.renlelio.android.account_mvvm.presentation.voucher.competition_and_spend

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.renlelio.android.core.db.entities.Voucher

class VoucherContentLambda(
    val voucher: Voucher, val showErrorAlert: Boolean, val isApiException: Boolean, val enterOrActivateVoucher: (Voucher) -> Unit, val clearError: () -> Unit, val changedBits: Int, val defaultsBits: Int) : Function2<Any?, Any?, Any?> {

    override operator fun invoke(composer: Any?, changed: Any?): Any? {
        // Re-invokes VoucherActivationDialog with the captured arguments. changedBits gets its
        // lowest bit set before updateChangedFlags, and defaultsBits passes through unchanged.
        VoucherActivationDialog(voucher, showErrorAlert, isApiException, enterOrActivateVoucher, clearError, composer as Composer, updateChangedFlags(changedBits or 1), defaultsBits)
        return Unit
    }
}
