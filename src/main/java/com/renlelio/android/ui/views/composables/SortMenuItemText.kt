/*
 * Draws one menu entry's text in the app's body typography, or skips the group when the caller's
 * flags and the composer allow it.
 */
package com.renlelio.android.ui.views.composables

import androidx.compose.runtime.Composer
import app.compose.AppTheme

class SortMenuItemText(@JvmField val text: String) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skipping needs bits 0b1011 of changed to equal exactly 2, as with changed 2 or 6, and
        // composer.skipping to be true; any other mask redraws the text.
        if (changed and 0b1011 != 2 || !composer.skipping) {
            val style = AppTheme.typography(composer).body()
            CasingText(text, null, 1, style, false, null, 0, false, 0, false, composer, 0, 1010)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
