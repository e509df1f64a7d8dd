/*
 * Writes a voucher hub response into the manager's shared state: it groups the started vouchers,
 * records the coming-soon date, and stores or removes the minoMex JSON in preferences.
 */
package rewards

import com.renlelio.android.account.rewards.network.response.VoucherHubResponse
import io.reactivex.rxjava3.functions.Consumer
import app.util2.toJson2

class VoucherHubConsumer(private val manager: VoucherManager) : Consumer<VoucherHubResponse> {
    override fun accept(response: VoucherHubResponse) {
        VoucherManager.categorizeVouchers(manager, response.startedVouchers)
        // This is assigned even when null, so a response without a date drops the coming-soon
        // marker from later built lists.
        manager.voucherInfoHolder.comingSoonDate = response.comingSoonDate
        val minoMexModel = response.minoMex
        val preferences = manager.accountPreferencesManager
        val editor = preferences.sharedPreferences.edit()
        if (minoMexModel != null) {
            editor.putString("golden_ticket_data", preferences.gson.toJson2(minoMexModel))
        } else {
            editor.remove("golden_ticket_data")
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        editor.apply()
    }
}
