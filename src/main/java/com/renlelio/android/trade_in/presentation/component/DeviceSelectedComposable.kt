/*
 * Packages a call to deviceSelectedSection as a (Composer, Int) -> Unit function. The constructor
 * stores the device, both click callbacks and the changed and defaults masks, and each invoke
 * passes them on with the given composer.
 */
package com.renlelio.android.trade_in.presentation.component

import androidx.compose.runtime.Composer
import com.renlelio.android.trade_in.data.network.models.DeviceResult

class DeviceSelectedComposable(
    val deviceSelected: DeviceResult,
    val onPrimaryClick: () -> Unit,
    val onSecondaryClick: () -> Unit,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // Bit 0 is forced on, so changed 0b110 becomes 0b111 before updateChangedFlags.
        val updatedFlags = androidx.compose.runtime.updateChangedFlags(changed or 1)
        deviceSelectedSection(
            deviceSelected,
            onPrimaryClick,
            onSecondaryClick,
            composer,
            updatedFlags,
            defaults
        )
    }
}
