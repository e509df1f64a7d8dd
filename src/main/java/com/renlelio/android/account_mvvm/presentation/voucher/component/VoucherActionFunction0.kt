/*
 * Runs the stored callback once on each invocation; every kind, including values outside 0 to 3,
 * takes the same path, so kind changes no behavior.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.component

class VoucherActionFunction0(
    val kind: Int,
    val callback: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                callback.invoke()
            }
            1 -> {
                callback.invoke()
            }
            2, 3 -> {
                callback.invoke()
            }
            else -> {
                callback.invoke()
            }
        }
    }
}
