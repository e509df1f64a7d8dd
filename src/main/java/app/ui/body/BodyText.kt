/*
 * Draws body as text with AppTheme's body typography, or calls v() instead when the masked flags
 * equal 2 and r() returns true. Afterwards, if Y() returns non-null, its d field is set to a
 * BodyTextLambda holding body and the original changed value. That lambda later calls showBody
 * again with updateChangedFlags(changed or 1).
 */
package app.ui.body

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer as g_2
import app.compose.AppTheme

object BodyText {

    @JvmStatic
    fun showBody(
        changed: Int,
        composer: g_2,
        body: String,
    ) {
        val restartComposer = composer.o(1347471221)
        var dirty = changed
        // body's change state is unknown to the caller: ask the composer
        if ((changed and 0xe) == 0) {
            dirty = (if (restartComposer.H(body)) 4 else 2) or changed
        }
        if ((dirty and 0xb) == 2 && restartComposer.r()) {
            restartComposer.v()
        } else {
            TextKt.b(
                body, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                AppTheme.typography(restartComposer).body(), restartComposer,
                dirty and 0xe, 0, 65534,
            )
        }
        val scope = restartComposer.Y()
        if (scope != null) {
            scope.d = BodyTextLambda(body, changed)
        }
    }
}
