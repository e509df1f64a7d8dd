/*
 * Captures whether notifications are enabled and the enable callback. On invoke it renders
 * TurnOnNotificationsPrompt with them, the Composer, the stored default flags and the changed
 * flags with their lowest bit set.
 */
package com.renlelio.android.account_mvvm.presentation.rewards

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2

class TurnOnNotificationsContent(
    private val isEnabled: Boolean,
    private val onTurnOnNotificationsClicked: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        TurnOnNotificationsPrompt(
            isEnabled = isEnabled,
            onTurnOnNotificationsClicked = onTurnOnNotificationsClicked,
            composer = p1,
            changed = updateChangedFlags(changedFlags or 1),
            default = defaultFlags
        )
    }
}
