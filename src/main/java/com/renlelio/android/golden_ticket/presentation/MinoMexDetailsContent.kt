/*
 * Composable content lambda that draws the app bar with the fragment as receiver and fixed default
 * arguments, and skips its group when the changed bits show nothing changed.
 */
package com.renlelio.android.golden_ticket.presentation

import androidx.compose.runtime.Composer
import app.ui.compose2.JLAppBar

class MinoMexDetailsContent(val fragment: MinoMexDetailsFragment) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, intValue: Int) {
        // Skips recomposition only when nothing changed and the composer allows skipping
        if ((intValue and 0xb) != 2 || !composer.skipping) {
            with(fragment) {
                JLAppBar(this, 0L, null, null, null, null, null, null, null, composer, 8, 255)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
