/*
 * RxJava function that ignores the emitted RewardModelV1 and returns the RedeemVoucherResponse
 * given at construction.
 */
package app.vouchers

import com.renlelio.android.account.model.RewardModelV1
import com.renlelio.android.account.rewards.network.response.RedeemVoucherResponse
import io.reactivex.rxjava3.functions.Function

class RedeemV1Passthrough(private val response: RedeemVoucherResponse) :
        Function<RewardModelV1, RedeemVoucherResponse> {
    override fun apply(reward: RewardModelV1) = response
}
