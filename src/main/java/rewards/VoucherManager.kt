/*
 * Fetches the voucher hub and redeems vouchers through the repository's retrofit service, choosing
 * V1 or V2 endpoints, and sorts started vouchers into the shared VoucherInfoHolder. Each network
 * call parses the body with GsonResponseTransformer into a version-specific model. It passes that
 * model and a fresh response object to a doOnSuccess consumer, then maps to the same response
 * object. RewardData is the value that the mapping, merging and applying functions in this package
 * pass along.
 */
package rewards

import com.renlelio.android.account.model.RewardModelV1
import com.renlelio.android.account.model.RewardModelV2
import com.renlelio.android.account.rewards.model.VoucherInfoHolder
import com.renlelio.android.account.rewards.network.response.RedeemVoucherResponse
import com.renlelio.android.account.rewards.network.response.VoucherHubResponse
import com.renlelio.android.account.rewards.network.response.VoucherHubResponseV1
import com.renlelio.android.account.rewards.network.response.VoucherHubResponseV2
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.db.entities.VoucherStatus
import com.renlelio.android.core.models.MinoMexModel
import db.ItemTypeSource
import io.reactivex.rxjava3.core.Single
import app.membercard.MemberCardStore
import app.network.response.GsonResponseTransformer
import app.preferences.AccountPreferences
import app.voucher2.VoucherUtils
import app.vouchers.RedeemV1Consumer
import app.vouchers.RedeemV1Passthrough
import app.vouchers.RedeemV2Consumer
import app.vouchers.RedeemV2Passthrough
import app.vouchers.VoucherHubV1Consumer
import app.vouchers.VoucherHubV1Passthrough
import app.vouchers.VoucherHubV2Consumer
import app.vouchers.VoucherHubV2Passthrough
import app.vouchers.VoucherRepository

class VoucherManager(val voucherRepository: VoucherRepository,
                     val membershipRepository: MemberCardStore,
                     val voucherInfoHolder: VoucherInfoHolder,
                     val accountPreferencesManager: AccountPreferences,
                     val voucherItemOrderDecorator: VoucherUtils) {

    fun fetchVoucherHub(): Single<VoucherHubResponse> {
        val repository = voucherRepository
        val dataSource = repository.retrofitService
        // The A/B setting is read on each call, so a changed flag takes effect on the next fetch
        // without a new manager.
        return if (repository.featureFlags.repo.getAbSettings().rewardsV2Enabled) {
            // The response object is created when this method runs, not once per subscription, so
            // resubscribing the returned Single reuses it. doOnSuccess runs before map, so the
            // consumer has handled the parsed model before the passthrough emits.
            VoucherHubResponse().let { response ->
                dataSource.bffApi.getRewardsV2()
                        .lift(GsonResponseTransformer(dataSource.gson, VoucherHubResponseV2()))
                        .doOnSuccess(VoucherHubV2Consumer(response, repository))
                        .map(VoucherHubV2Passthrough(response))
            }
        } else {
            VoucherHubResponse().let { response ->
                dataSource.bffApi.getRewards()
                        .lift(GsonResponseTransformer(dataSource.gson, VoucherHubResponseV1()))
                        .doOnSuccess(VoucherHubV1Consumer(response, repository))
                        .map(VoucherHubV1Passthrough(response))
            }
        }
    }

    fun redeemVoucher(voucherId: String?, isV2: Boolean, isMso: Boolean): Single<RedeemVoucherResponse> {
        val repository = voucherRepository
        val dataSource = repository.retrofitService
        // The caller chooses the version here, unlike the fetch, which reads the flag; isMso
        // reaches only the V1 consumer.
        return if (isV2) {
            RedeemVoucherResponse().let { response ->
                dataSource.bffApi.redeemVoucher(voucherId.orEmpty())
                        .lift(GsonResponseTransformer(dataSource.gson, RewardModelV2()))
                        .doOnSuccess(RedeemV2Consumer(response, repository))
                        .map(RedeemV2Passthrough(response))
            }
        } else {
            RedeemVoucherResponse().let { response ->
                dataSource.bffApi.redeemRewardVoucher(voucherId.orEmpty())
                        .lift(GsonResponseTransformer(dataSource.gson, RewardModelV1()))
                        .doOnSuccess(RedeemV1Consumer(response, repository, isMso))
                        .map(RedeemV1Passthrough(response))
            }
        }
    }

    companion object {
        /**
         * Replaces all three groups on every call, so an empty input clears them. isActive() is
         * checked before the status, so an active voucher goes to active even if REDEEMED, and
         * every other non-active, non-REDEEMED voucher counts as expired. For example, X (active),
         * Y (REDEEMED, inactive) and Z (inactive, other status) give active [X], redeemed [Y] and
         * expired [Z].
         */
        @JvmStatic
        fun categorizeVouchers(manager: VoucherManager, startedVouchers: List<Voucher>) {
            val active = mutableListOf<Voucher>()
            val expired = mutableListOf<Voucher>()
            val redeemed = mutableListOf<Voucher>()
            val newVouchers: Set<String> = manager.accountPreferencesManager.newRewardsIds
            for (voucher in startedVouchers) {
                // isNew is set both ways on the Voucher objects, so an id absent from
                // newRewardsIds clears the flag on the next run.
                voucher.isNew = newVouchers.contains(voucher.id)
                if (voucher.isActive()) {
                    active.add(voucher)
                } else if (VoucherStatus.REDEEMED === voucher.status) {
                    redeemed.add(voucher)
                } else {
                    expired.add(voucher)
                }
            }
            manager.voucherInfoHolder.also {
                it.setActiveVouchers(active)
                it.setExpiredVouchers(expired)
                it.setRedeemedVouchers(redeemed)
            }
        }
    }

    /**
     * The defaults let each stage fill only its part: RewardsListBuilder sets rewardsList,
     * VoucherHubToRewardData sets the other two lists, and only RewardDataMerger reads hasError.
     */
    data class RewardData(
            val rewardsList: List<ItemTypeSource>? = null,
            val countdownVouchers: List<Voucher>? = null,
            val minoMex: MinoMexModel? = null,
            val hasError: Boolean = false)
}
