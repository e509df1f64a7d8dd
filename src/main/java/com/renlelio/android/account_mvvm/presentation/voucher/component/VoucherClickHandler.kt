/*
 * Wraps a callback as a function object that always invokes it, whichever kind it holds.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.component

internal class VoucherClickHandler(
    private val kind: Int,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        when(kind) {
            0 -> callback()
            else -> callback()
        }
    }
}
