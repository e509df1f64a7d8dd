/*
 * Packages a device result, search results, two callbacks and two flag integers into a callable.
 * When called, it composes `DeviceSearchField` with these values and the given composer.
 */
package com.renlelio.android.trade_in.presentation.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.renlelio.android.trade_in.data.network.models.DeviceResult

class SearchResultsLambda(val deviceResult: DeviceResult, val searchResults: List<Any?>, val onDeviceSelected: (DeviceResult) -> Unit, val onDismiss: (Any?) -> Unit, val changedFlags: Int, val defaultFlags: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // Bit 0x1 is set on the stored `changedFlags` and the result goes through
        // `updateChangedFlags`. The `changed` argument passed to `invoke` is not forwarded.
        DeviceSearchField(deviceResult,searchResults,onDeviceSelected,onDismiss,composer,updateChangedFlags(changedFlags or 0x1),defaultFlags)
    }
}
