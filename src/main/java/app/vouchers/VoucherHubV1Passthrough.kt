/*
 * RxJava function that ignores the emitted V1 hub payload and returns the VoucherHubResponse given
 * at construction, so later operators get that same object.
 */
package app.vouchers

import com.renlelio.android.account.rewards.network.response.VoucherHubResponse
import com.renlelio.android.account.rewards.network.response.VoucherHubResponseV1
import io.reactivex.rxjava3.functions.Function

class VoucherHubV1Passthrough(private val response: VoucherHubResponse) : Function<VoucherHubResponseV1, VoucherHubResponse> {
    override fun apply(voucherHubResponse: VoucherHubResponseV1): VoucherHubResponse {
        return response
    }
}
