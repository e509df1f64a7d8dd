/*
 * Reads a success body with the given Gson into SyncSyriTraResult and keeps its products as
 * saveForLaterItems; a null body changes nothing, and errors use the base parseError.
 */
package app.response

import com.google.gson.Gson
import com.renlelio.android.core.models.save_for_later.SaveForLaterItem
import com.renlelio.android.core.models.save_for_later.SyncSyriTraResult
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SaveForLaterParser(val gson: Gson) : ResponseParser() {

    /**
     * Starts as an empty list and becomes null only after a parse whose result has no products.
     */
    var saveForLaterItems: List<SaveForLaterItem>? = listOf()

    override fun parseSuccess(stream: String?) {
        stream?.let {
            val saveForLaterResponse = gson.fromJson<SyncSyriTraResult>(
                    stream,
                    SyncSyriTraResult::class.java)
            saveForLaterItems = saveForLaterResponse.products?.toList()

            val full = saveForLaterResponse.full
            val merged = saveForLaterResponse.merged
            val removedSKUs = saveForLaterResponse.removedSKUs
        }
    }

}
