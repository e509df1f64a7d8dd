@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.renlelio.android.golden_ticket.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionFragment
import com.renlelio.android.golden_ticket.presentation.component.MinoMexPromptComposables

/**
 * text must match kind: a String for 0 and 1, a ValriNoSubscriptionFragment otherwise, or
 * invoke throws ClassCastException.
 */
class ComposeStringLambda(val flags: Int, val kind: Int, val text: Any) : Function2<Composer, Int, Unit> {
    // Restarts the composable selected by kind with the captured argument
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Bit 0x1 is ORed into the captured flags on every restart.
            0 -> TermsSection(updateChangedFlags(flags or 0x1), composer, text as String)
            1 -> MinoMexPromptComposables.drawBackgroundImage(updateChangedFlags(flags or 0x1), composer, text as String)
            else -> with(text as ValriNoSubscriptionFragment) {
                Content(composer, updateChangedFlags(flags or 0x1))
            }
        }
    }
}
