package app.lipstick

import androidx.compose.animation.ContentTransform
import com.google.android.material.snackbar.Snackbar
import androidx.compose.ui.semantics.testTag
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween

/**
 * Shared Function1 for several capture-free lambdas; [caseId] selects the body.
 * The last case builds a 500 ms fade transition, every other case returns [Unit].
 */
class SemanticsLambda(val caseId: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        // Cases 5 and 6 pass a fixed string to r_2.j, and the last branch returns a
        // ContentTransform. The others only cast the argument and return Unit.
        when (caseId) {
            0 -> {
                val view = p1 as LipstickView
                view.showEmptyState()
            }
            1 -> {
                val p1m = p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
            }
            2 -> {
                val it = p1 as Snackbar
            }
            3 -> {
                val p1m = p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
            }
            4 -> {
                val p1m = p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
            }
            5 -> {
                val p1m = p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                // Keep this literal exactly as written, because r_2.j receives it unchanged.
                p1m.testTag = "lazyVerticalGridSizes"
            }
            6 -> {
                val p1m = p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                // Same as case 5, but with its own fixed literal.
                p1m.testTag = "htmlInformationMain"
            }
            7 -> {
                val productGaId = p1 as String
            }
            8 -> {
                val p1m = p1 as String
            }
            else -> {
                val scope = p1 as androidx.compose.animation.AnimatedContentTransitionScope<*>
                // Enter and exit are built from identical arguments (tween(500)),
                // so both halves share the 500 ms timing. Change them together to keep them
                // matched.
                return ContentTransform(
                    fadeIn(tween(500)),
                    fadeOut(tween(500))
                )
            }
        }
        // Reached by every case except the last branch, which returns its transform above.
        return Unit
    }
}
