/*
 * Applies r_2.f to the argument as a SemanticsPropertyReceiver only when kind is 2; all other
 * kinds, including unlisted ones, accept any argument and do nothing.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.component

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class VoucherSemanticsFunction1(
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Every kind except 2 does nothing with its argument.
            0 -> {}
            1 -> {}
            2 -> {
                // Throws on a null or non-receiver argument.
                androidx.compose.ui.semantics.r_2.f(p1 as SemanticsPropertyReceiver)
            }
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            7 -> {}
            else -> {}
        }
    }
}
