/*
 * Maps a voucher hub response to a RewardData that carries only its countdown vouchers and
 * minoMex; rewardsList stays null and hasError stays false.
 */
package rewards

import com.renlelio.android.account.rewards.network.response.VoucherHubResponse
import io.reactivex.rxjava3.functions.Function
import rewards.VoucherManager.RewardData

object VoucherHubToRewardData : Function<VoucherHubResponse, RewardData> {
    override fun apply(response: VoucherHubResponse) =
            RewardData(
                    countdownVouchers = response.countdownVouchers,
                    minoMex = response.minoMex
            )
}
