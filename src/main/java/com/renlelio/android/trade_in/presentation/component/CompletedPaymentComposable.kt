package com.renlelio.android.trade_in.presentation.component

import androidx.compose.runtime.Composer

/**
 * Stores the arguments of one PaymentSummary call so that call can be rerun later as a (Composer,
 * Int) function.
 */
class CompletedPaymentComposable(
    val deviceName: String,
    val paymentAmount: String,
    val paymentLabel: String,
    val paymentType: String,
    val changed: Int,
    val expireDate: String,
) : (Composer, Int) -> Unit {

    /**
     * Bit 0 of changed is always set before updateChangedFlags is applied, and the other bits are kept.
     */
    override fun invoke(composer: Composer, flags: Int) {
        PaymentSummary(
            deviceName,
            paymentAmount,
            paymentLabel,
            paymentType,
            expireDate,
            composer,
            androidx.compose.runtime.updateChangedFlags(changed or 1)
        )
    }
}
