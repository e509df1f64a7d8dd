/*
 * RxJava function that ignores the emitted V2 hub payload and returns the VoucherHubResponse given
 * at construction, so later operators get that same object.
 */
package app.vouchers

import com.renlelio.android.account.rewards.network.response.VoucherHubResponse
import com.renlelio.android.account.rewards.network.response.VoucherHubResponseV2
import io.reactivex.rxjava3.functions.Function

class VoucherHubV2Passthrough(private val response: VoucherHubResponse) : Function<VoucherHubResponseV2, VoucherHubResponse> {
    override fun apply(voucherHubResponse: VoucherHubResponseV2): VoucherHubResponse {
        return response
    }
}
