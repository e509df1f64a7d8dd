/*
 * Refreshes the manager's active, expired and redeemed groups from the response's started
 * vouchers, leaving comingSoonDate and the preferences untouched.
 */
package rewards

import com.renlelio.android.account.rewards.network.response.VoucherHubResponse
import io.reactivex.rxjava3.functions.Consumer

class StartedVouchersConsumer(private val manager: VoucherManager) : Consumer<VoucherHubResponse> {
    override fun accept(response: VoucherHubResponse) {
        VoucherManager.categorizeVouchers(manager, response.startedVouchers)
    }
}
