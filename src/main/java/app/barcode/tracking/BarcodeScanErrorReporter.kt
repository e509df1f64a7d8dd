/*
 * Logs barcode scan errors to analytics, with a more detailed event added in in-store mode.
 */
package app.barcode.tracking

import android.content.Context
import androidx.annotation.StringRes
import analytics.tracker.CoreTracker
import java.util.LinkedHashMap

class BarcodeScanErrorReporter(
    val coreTracker: CoreTracker,
    private val context: Context,
) {
    fun reportScanError(
        @StringRes errorMessageRes: Int,
        isInStoreMode: Boolean,
    ) {
        coreTracker.logEventWithParams("jl:app error", "scan barcode", "page overlay")

        // The generic event above is logged on every call. Only in store mode is a second event
        // sent with the lowercased text of the error message.
        if (isInStoreMode) {
            val payloadMap = LinkedHashMap<String, String>()
            payloadMap["error.appError"] = "1"
            payloadMap["error.type"] = "app"
            payloadMap["error.message"] = context.getString(errorMessageRes).lowercase()
            coreTracker.logEvent("barcode scan error - in-store mode", payloadMap)
        }
    }
}
