/*
 * Replays a NotifyWhenAvailableContent.OptInCheckbox call with the stored label, checked state and
 * listener and the Composer given to invoke. The stored changed mask is sent with its lowest bit
 * set, and the incoming int is not read.
 */
package com.renlelio.android.notifyWhenAvailable.presentation

import android.widget.CompoundButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.S0_2
import androidx.compose.runtime.updateChangedFlags

class SwitchContent(
    private val label: String,
    private val isChecked: S0_2<Boolean>,
    private val onCheckedChangeListener: CompoundButton.OnCheckedChangeListener,
    private val `$changed`: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        NotifyWhenAvailableContent.OptInCheckbox(
            label, isChecked, onCheckedChangeListener, p1, updateChangedFlags(`$changed` or 1)
        )
    }
}
