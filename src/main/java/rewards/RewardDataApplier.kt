/*
 * Copies the reward fields of a RewardData into the MemberData given at construction and returns
 * that same instance, so each call overwrites the values the previous call wrote.
 */
package rewards

import com.renlelio.android.core.models.MemberData
import io.reactivex.rxjava3.functions.Function
import rewards.VoucherManager.RewardData

class RewardDataApplier(private val memberData: MemberData) : Function<RewardData, MemberData> {
    override fun apply(rewardData: RewardData): MemberData {
        memberData.rewardsList = rewardData.rewardsList
        memberData.minoMexModel = rewardData.minoMex
        memberData.countdownVouchers = rewardData.countdownVouchers?.toMutableList()
        return memberData
    }
}
