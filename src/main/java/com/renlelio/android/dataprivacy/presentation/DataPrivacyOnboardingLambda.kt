/*
 * Re-invokes DataPrivacyOnboarding when variant is 0 and MinoMexTeaserComposable for any other
 * variant, casting the single captured value to n_2 or to Function0 respectively. The restart's
 * composer is used, but changedFlags is ignored in favour of the stored changed mask with 1 ORed
 * in, passed through updateChangedFlags.
 */
package com.renlelio.android.dataprivacy.presentation

import androidx.compose.foundation.layout.n_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.renlelio.android.golden_ticket.presentation.component.MinoMexTeaserComposable

public class DataPrivacyOnboardingLambda(
    public val changed: Int,
    // Selects which composable this restart lambda re-invokes.
    public val variant: Int,
    public val captured: Any?
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (variant) {
            0 -> DataPrivacyOnboarding(captured as n_2, composer, updateChangedFlags(changed or 1))
            else -> MinoMexTeaserComposable(captured as Function0<Unit>, composer, updateChangedFlags(changed or 1))
        }
    }
}
