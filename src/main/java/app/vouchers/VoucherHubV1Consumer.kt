/*
 * Copies a V1 hub payload into the shared VoucherHubResponse. All fields are set before
 * syncVouchers runs, because the sync reads the filled response.
 */
package app.vouchers

import com.renlelio.android.account.model.toVoucher
import com.renlelio.android.account.rewards.network.response.VoucherHubResponse
import com.renlelio.android.account.rewards.network.response.VoucherHubResponseV1
import com.renlelio.android.account.rewards.network.response.toVouchers
import com.renlelio.android.core.models.MinoMexModel
import java.util.HashMap
import io.reactivex.rxjava3.functions.Consumer

class VoucherHubV1Consumer(private val response: VoucherHubResponse, private val repository: VoucherRepository) : Consumer<VoucherHubResponseV1> {
    override fun accept(t: VoucherHubResponseV1) {
        response.setVouchers(t.toVouchers())
        t.comingSoonDate?.let {
            response.setComingSoonDate(it)
        }

        // A null minoMexResponse sets a null reward. Otherwise the state map keeps only entries
        // whose value equals some MinoMexState.value, so an unknown state is dropped, and a null
        // dictionary gives a null map. Keys and values must be Strings, or the cast throws.
        response.setMinoMexReward(t.minoMexResponse?.run {
            MinoMexModel(minoMexReward?.toVoucher(), campaignIDStateDictionary?.let { dictionary ->
                val states = HashMap<String, MinoMexModel.MinoMexState>()
                for (entry in dictionary) {
                    val value = MinoMexModel.MinoMexState.values().find { s ->
                        s.value == entry.value as String
                    }
                    if (value != null) {
                        states[entry.key as String] = value
                    }
                }
                states
            })
        })

        // Each countdown voucher is flagged here. syncVouchers later appends them after the sorted
        // started vouchers.
        response.countdownVouchers = t.countdownVouchers?.map { it.toVoucher() }?.map {
            it.apply {
                isCountdownVoucher = true
            }
        }

        VoucherRepository.syncVouchers(response, repository)
    }
}
