package account.refresh

import app.util2.singleIoToMain
import com.renlelio.android.core.models.MemberData
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.functions.ObjectHelper
import io.reactivex.rxjava3.internal.operators.flowable.FlowableFromArray
import io.reactivex.rxjava3.internal.operators.flowable.FlowableToListSingle
import io.reactivex.rxjava3.internal.operators.mixed.FlowableConcatMapSingle
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
import io.reactivex.rxjava3.internal.util.ErrorMode
import java.util.concurrent.Callable
import menufallback.DefaultMenuFallback
import rewards.RewardDataApplier
import rewards.RewardDataMerger
import rewards.RewardsListBuilder
import rewards.StartedVouchersConsumer
import rewards.VoucherHubConsumer
import rewards.VoucherHubToRewardData
import rewards.VoucherManager
import voucherfallback.VoucherErrorFallback

/**
 * Loads voucher and reward data and applies it to a [MemberData].
 *
 * When the membership repository reports no signed-in user, the given [MemberData] is emitted
 * unchanged. Otherwise the voucher hub and the stored rewards are loaded one after the other,
 * each falling back on error, and the collected results are applied to the [MemberData].
 */
class VoucherMemberDataMapper(val voucherInteractor: VoucherManager) : Function<MemberData, Single<MemberData>> {

    override fun apply(memberData: MemberData): Single<MemberData> {
        // Signed-out members skip all voucher and reward loading and get the input back unchanged.
        if (!voucherInteractor.membershipRepository.isLoggedIn) {
            return Single.just(memberData)
        }

        // Part A: vouchers from the voucher hub
        val fetchVoucher = voucherInteractor.fetchVoucherHub()
        val customerModelToVoucherModel = VoucherHubConsumer(voucherInteractor)
        val mappedVouchers =
            SingleDoOnSuccess(fetchVoucher, customerModelToVoucherModel)
        val rewardVoucher = mappedVouchers.map(VoucherHubToRewardData)
        val emitOnRightCore = VoucherErrorFallback()
        // An error in part A becomes VoucherErrorFallback's result. Part C therefore still
        // receives an item for A.
        val cachedVoucher = SingleOnErrorReturn<VoucherManager.RewardData>(rewardVoucher, emitOnRightCore, null)

        // Part B: rewards from the local repository
        val getAllRewards = Callable { voucherInteractor.voucherRepository.getAllRewards() }
        val voucherFromVoucherModel = SingleFromCallable(getAllRewards)
        val activeRewards = StartedVouchersConsumer(voucherInteractor)
        val rewardDataFromRewardVoucher =
            SingleDoOnSuccess(voucherFromVoucherModel, activeRewards)
        val rewardsMapper = RewardsListBuilder(voucherInteractor)
        val cachedReward = rewardDataFromRewardVoucher.map(rewardsMapper)
        val emptyListFallback = DefaultMenuFallback()
        // An error in part B becomes DefaultMenuFallback's result, so B also always yields an
        // item.
        val emitOnEmpty = SingleOnErrorReturn<VoucherManager.RewardData>(cachedReward, emptyListFallback, null)

        val pair = arrayOf(cachedVoucher, emitOnEmpty)
        // Part C: run both in order, collect the results and apply them
        val zippedFlowable = FlowableFromArray(
            pair,
        )
        // Checks the prefetch passed to FlowableConcatMapSingle below; a value of zero or less
        // throws IllegalArgumentException.
        ObjectHelper.verifyPositive(2, "prefetch")
        val sequentialMap =
            FlowableConcatMapSingle(zippedFlowable, Functions.identity(), ErrorMode.BOUNDARY, 2)
        val toListSingle =
            FlowableToListSingle<VoucherManager.RewardData, MutableList<VoucherManager.RewardData>>(sequentialMap)
        val attachActivity =
            toListSingle.singleIoToMain().map(RewardDataMerger)
        // RewardDataApplier holds the input memberData. The merged reward data is applied to that
        // instance.
        return attachActivity.map(RewardDataApplier(memberData))
    }
}
