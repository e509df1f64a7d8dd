/*
 * Holds several zero-argument actions chosen by kind, each casting the stored receiver and
 * argument before running. CardDeleteErrorHandler uses kind 0 as its retry, so pressing retry
 * deletes the same card id again.
 */
package com.renlelio.android.account.payment_details

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.MutableState

import com.renlelio.android.trade_in.data.network.models.TradeInOption

class PaymentDetailsFunction0Args(val kind: Int, val receiver: Any?, val argument: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (receiver as PaymentDetailsViewModel).deletePaymentCard(argument as String)
            Unit
        }
        1 -> {
            (receiver as (Any?) -> Any?).invoke(argument)
            Unit
        }
        2 -> {
            val tooltipState = receiver as TooltipState
            // The tooltip is dismissed before the click callback runs, so the callback sees it
            // closed.
            val onClick = argument as () -> Any?
            tooltipState.dismiss()
            onClick.invoke()
            Unit
        }
        3 -> {
            val onContinueButtonClick = receiver as (Any?) -> Any?
            val state = argument as PagerState
            onContinueButtonClick.invoke(state.j())
            Unit
        }
        else -> {
            (receiver as MutableState<TradeInOption>).value = argument as TradeInOption
            Unit
        }
    }
}
