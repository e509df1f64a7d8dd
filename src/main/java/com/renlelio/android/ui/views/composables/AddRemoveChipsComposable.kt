/*
 * Wraps one QuantityStepper call as a (Composer?, Int) -> Unit so the call can be run again later
 * with the same arguments.
 */
package com.renlelio.android.ui.views.composables

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags

class AddRemoveChipsComposable(
    private val modifier: Modifier,
    private val count: Int,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val checked: Boolean,
    private val label: String,
    private val hint: String,
    private val onAdd: () -> Unit,
    private val onRemove: () -> Unit,
    private val changed: Int,
    private val changedDefault: Int
) : (Composer?, Int) -> Unit {
    /**
     * Each call runs QuantityStepper again with the values captured at construction and the given
     * composer. The Int argument is ignored, so the flags come only from changed and
     * changedDefault.
     */
    override fun invoke(composer: Composer?, unused: Int) {
        // Only changed has its lowest bit set before going through updateChangedFlags. changedDefault is passed
        // on untouched.
        QuantityStepper(
            modifier,
            count,
            enabled,
            selected,
            checked,
            label,
            hint,
            onAdd,
            onRemove,
            composer,
            updateChangedFlags(changed or 0b1),
            changedDefault
        )
    }
}
