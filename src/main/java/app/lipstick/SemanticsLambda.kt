package app.lipstick

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterExitTransitionKt
import com.google.android.material.snackbar.Snackbar
import androidx.compose.ui.semantics.testTag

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
                val scope = p1 as androidx.compose.animation.e_2
                // Enter and exit are built from identical arguments (500, 0, null, 6 and then 2),
                // so both halves share the 500 ms timing. Change them together to keep them
                // matched.
                return ContentTransform(
                    EnterExitTransitionKt.a(
                        androidx.compose.animation.core.g_2.c(
                            500,
                            0,
                            null,
                            6
                        ),
                        2
                    ),
                    EnterExitTransitionKt.b(
                        androidx.compose.animation.core.g_2.c(
                            500,
                            0,
                            null,
                            6
                        ),
                        2
                    )
                )
            }
        }
        // Reached by every case except the last branch, which returns its transform above.
        return Unit
    }
}
