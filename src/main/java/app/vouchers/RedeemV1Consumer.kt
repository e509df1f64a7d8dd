/*
 * RxJava consumer that turns a redeemed RewardModelV1 into a voucher and sets it on the shared
 * response. It then has the repository choose the voucher's status and update it, passing
 * countdown through. The voucher is set first because applyRedeemedVoucher works on
 * response.voucher.
 */
package app.vouchers

import com.renlelio.android.account.model.RewardModelV1
import com.renlelio.android.account.model.toVoucher
import com.renlelio.android.account.rewards.network.response.RedeemVoucherResponse
import io.reactivex.rxjava3.functions.Consumer

class RedeemV1Consumer(
        private val response: RedeemVoucherResponse,
        private val repository: VoucherRepository,
        private val countdown: Boolean,
) : Consumer<RewardModelV1> {
    override fun accept(t: RewardModelV1) {
        val voucher = t.toVoucher()
        response.setNewVoucher(voucher)

        repository.applyRedeemedVoucher(response, countdown)
    }
}
