package com.renlelio.android.pdp.presentation

import androidx.compose.runtime.Composer

class FragmentContentLambda(
    val fragment: PDPFragment
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        `$composer`: Int
    ) {
        // Skip recomposition when nothing changed and the composer allows skipping
        if (`$composer` and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Passes a fixed 8, not the incoming `$composer` flags, which only the skip test
            // reads.
            fragment.PdpPreview(composer, 8)
        }
    }
}
