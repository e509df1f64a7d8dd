package menufallback

import io.reactivex.rxjava3.functions.Function
import rewards.VoucherManager.RewardData

/** Stored rewards that can't be read give an empty rewards list. */
class DefaultMenuFallback : Function<Throwable, RewardData> {
    override fun apply(error: Throwable) = RewardData(emptyList())
}
