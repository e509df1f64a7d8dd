/*
 * Captures the arguments of one ServiceOptionText call and replays that call on the supplied
 * composer when invoked.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.runtime.Composer

class PolicyDetailDialogLambda(val policyDetail: String,
    val confirmation: String,
    val onAction: (String) -> Unit,
    val selected: Boolean,
    val changed: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // The incoming changedFlags is ignored; the stored changed mask, with its lowest bit set,
        // is used instead.
        AdditionalServicesKt.ServiceOptionText(androidx.compose.runtime.updateChangedFlags(changed or 1), defaults, composer, policyDetail, confirmation, onAction, selected)
    }
}
