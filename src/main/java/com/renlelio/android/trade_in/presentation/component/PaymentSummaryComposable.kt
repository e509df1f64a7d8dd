package com.renlelio.android.trade_in.presentation.component

import androidx.compose.runtime.Composer

class PaymentSummaryComposable(val deviceName: String,
                                val paymentAmount: String,
                                val paymentLabel: String,
                                val changed: Int,
) : (Composer, Int) -> Unit {

    /**
     * The stored arguments go out in their stored order, with bit 0 of changed forced on and the
     * other bits kept.
     */
    override fun invoke(composer: Composer, flags: Int) {
        QuoteDetailRows(
            deviceName,
            paymentAmount,
            paymentLabel,
            composer,
            com.google.android.gms.internal.mlkit_common.s_2.r(changed or 1)
        )
    }
}
