package app.ui.body

import androidx.compose.runtime.Composer as g_2
import androidx.compose.runtime.updateChangedFlags

// Restart block: re-runs the body text with the original change flags on recomposition.
class BodyTextLambda(val body: String, val changed: Int) : Function2<g_2, Int, Unit> {
    override fun invoke(composer: g_2, ignoredFlags: Int) {
        // Sets the lowest bit on the flags captured at the first run before passing them on.
        BodyText.showBody(updateChangedFlags(changed or 1), composer, body)
    }
}
