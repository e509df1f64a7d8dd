/*
 * A no-argument click lambda that passes the stored quoteId to onAction; both case branches behave
 * identically.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.component

class VoucherQuoteCallback(private val caseIndex: Int, private val quoteId: String, private val onAction: (String) -> Unit) : () -> Unit {
    override fun invoke(): Unit = when (caseIndex) {
        0 ->onAction(quoteId)
        else -> onAction(quoteId)
    }
}
