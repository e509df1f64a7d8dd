/*
 * Suspends while it ticks the view model's remaining seconds down to zero, republishing the
 * activated state after each tick.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.show

import com.renlelio.android.account_mvvm.presentation.voucher.show.ShowVoucherViewModel.VoucherState.VoucherActivated
import kotlinx.coroutines.delay

/** Counts [ShowVoucherViewModel.remainingTime] down once a second, refreshing the activated state. */
suspend fun ShowVoucherViewModel.countdownLoop() {
    if (remainingTime <= 0) return
    delay(1000L)
    while (true) {
        // Starting at 3, this emits 2, 1 and 0 a second apart, then stops.
        remainingTime--
        (activationState.value as? VoucherActivated)?.let {
            activationState.value = VoucherActivated(remainingTime, it.voucher)
        }
        if (remainingTime <= 0) break
        delay(1000L)
    }
}
