/*
 * RxJava function that ignores the emitted RewardModelV2 and returns the RedeemVoucherResponse
 * given at construction.
 */
package app.vouchers

import com.renlelio.android.account.model.RewardModelV2
import com.renlelio.android.account.rewards.network.response.RedeemVoucherResponse
import io.reactivex.rxjava3.functions.Function

class RedeemV2Passthrough(private val response: RedeemVoucherResponse) :
        Function<RewardModelV2, RedeemVoucherResponse> {
    override fun apply(reward: RewardModelV2) = response
}
