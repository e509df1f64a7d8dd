/*
 * Combines two RewardData results into one, taking the reward list from the second and the
 * countdown vouchers and minoMex from the first.
 */
package rewards

import io.reactivex.rxjava3.functions.Function
import rewards.VoucherManager.RewardData

object RewardDataMerger : Function<List<RewardData>, RewardData> {

    override fun apply(rewardDataList: List<RewardData>): RewardData {
        // Elements are taken by position: a list shorter than two throws
        // IndexOutOfBoundsException, and any extra elements are ignored.
        val (countDownRewardData, voucherhubRewardData) = rewardDataList
        val countDownVouchers = countDownRewardData.countdownVouchers
        return voucherhubRewardData.let {
            // A null or empty second list becomes null only when the first result has hasError; an
            // empty list with hasError false stays empty.
            RewardData(if (it.rewardsList.isNullOrEmpty() && countDownRewardData.hasError)
                null else it.rewardsList,
                countDownVouchers,
                countDownRewardData.minoMex)
        }
    }
}
