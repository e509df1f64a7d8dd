/*
 * Reads the body's "configuration" object into a stock threshold, a global reservation flag and
 * branch configs keyed by branch number.
 */
package app.response

import com.renlelio.android.core.models.store_reservation.StoreBranchConfig
import org.json.JSONObject

class StoreConfigParser : ResponseParser() {

    var minimumStockThreshold = 0
    var reservationEnabled = false
    val branchConfigs = linkedMapOf<String, StoreBranchConfig>()

    override fun parseSuccess(stream: String?) {

        stream?.let {
            val json =
                JSONObject(stream).getJSONObject("configuration")
            minimumStockThreshold = json.optInt("minimumStockThreshold")
            reservationEnabled = json.optBoolean("reservationEnabledGlobal")
            // getJSONObject and getJSONArray throw if configuration or branches is missing; the
            // map is never cleared, so a repeated branch number overwrites the earlier entry.
            val branches = json.getJSONArray("branches")
            val n = branches.length()
            for (i in 0 until n) {
                val branchJson = branches.getJSONObject(i)
                val branchConfig = StoreBranchConfig().parse(branchJson)
                branchConfigs[branchConfig.branchNumber] = branchConfig
            }
        }
    }
}
