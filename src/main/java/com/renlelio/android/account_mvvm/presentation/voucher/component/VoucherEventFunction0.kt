/*
 * Invokes the stored callback exactly once per call; kinds 0, 1, 2 and any other value all behave
 * the same.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.component

class VoucherEventFunction0(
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
            2 -> {
                callback.invoke()
            }
            else -> {
                callback.invoke()
            }
        }
    }
}
