/*
 * Copies a V2 hub payload's vouchers into the shared VoucherHubResponse, along with its
 * coming-soon date when present, then syncs the response with the stored vouchers. This consumer
 * sets no MinoMex reward and no countdown vouchers.
 */
package app.vouchers

import com.renlelio.android.account.rewards.network.response.VoucherHubResponse
import com.renlelio.android.account.rewards.network.response.VoucherHubResponseV2
import com.renlelio.android.account.rewards.network.response.toVouchers
import io.reactivex.rxjava3.functions.Consumer

class VoucherHubV2Consumer(
        private val response: VoucherHubResponse,
        private val repository: VoucherRepository,
) : Consumer<VoucherHubResponseV2> {

    override fun accept(t: VoucherHubResponseV2) {
        val sharedVouchers = t.toVouchers()
        response.setVouchers(sharedVouchers)

        t.comingSoonDate?.let {
            response.setComingSoonDate(it)
        }

        VoucherRepository.syncVouchers(response, repository)
    }
}
