/*
 * Stores a device name, payment amount, label and changed mask. When invoked with a Composer, it
 * calls QuoteDetailRows with them, passing changed with bit 0 set through updateChangedFlags.
 */
package com.renlelio.android.trade_in.presentation.component

import androidx.compose.runtime.Composer

class PaymentSummaryComposable(val deviceName: String,
                                val paymentAmount: String,
                                val paymentLabel: String,
                                val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        QuoteDetailRows(
            deviceName,
            paymentAmount,
            paymentLabel,
            composer,
            androidx.compose.runtime.updateChangedFlags(changed or 1)
        )
    }
}
