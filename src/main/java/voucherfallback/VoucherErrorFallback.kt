package voucherfallback

import io.reactivex.rxjava3.functions.Function
import rewards.VoucherManager.RewardData

/** A failed voucher hub call gives reward data that only says so, with no vouchers or golden ticket. */
class VoucherErrorFallback : Function<Throwable, RewardData> {
    override fun apply(error: Throwable) = RewardData(hasError = true)
}
