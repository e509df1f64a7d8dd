package com.renlelio.android.notifyWhenAvailable.presentation

import android.widget.CompoundButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.S0_2
import com.google.android.gms.internal.mlkit_common.s_2

/**
 * Replays OptInCheckbox with the same label, state and listener. The incoming Int is ignored, and
 * $changed gets 1 ORed in.
 */
class SwitchContent(
    private val label: String,
    private val isChecked: S0_2<Boolean>,
    private val onCheckedChangeListener: CompoundButton.OnCheckedChangeListener,
    private val `$changed`: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        NotifyWhenAvailableContent.OptInCheckbox(
            label, isChecked, onCheckedChangeListener, p1, s_2.r(`$changed` or 1)
        )
    }
}
