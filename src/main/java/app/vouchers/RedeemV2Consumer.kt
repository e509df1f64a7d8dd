/*
 * RxJava consumer for RewardModelV2 that converts it to a voucher and sets it on the shared
 * response. It then has the repository update the voucher, with countdown always false.
 */
package app.vouchers

import com.renlelio.android.account.model.RewardModelV2
import com.renlelio.android.account.model.toVoucher
import com.renlelio.android.account.rewards.network.response.RedeemVoucherResponse
import io.reactivex.rxjava3.functions.Consumer

class RedeemV2Consumer(private val response: RedeemVoucherResponse,
    private val repository: VoucherRepository) : Consumer<RewardModelV2> {
    override fun accept(t: RewardModelV2) {
        val voucher = t.toVoucher()
        response.setNewVoucher(voucher)

        repository.applyRedeemedVoucher(response, false)
    }
}
