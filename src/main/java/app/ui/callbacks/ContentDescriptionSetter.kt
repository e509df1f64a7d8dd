package app.ui.callbacks

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.r_2

/**
 * Implements Function1 so an instance can serve as the semantics block for clearAndSetSemantics,
 * as ConsentCheckbox does with mode 0.
 */
class ContentDescriptionSetter(
    val contentDescription: String,
    val mode: Int
) : Function1<SemanticsPropertyReceiver, Unit> {

    // Every mode sets the content description; mode 3 applies r_2.e first.
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        when (mode) {
            0 -> r_2.g(semantics, contentDescription)
            1 -> r_2.g(semantics, contentDescription)
            2 -> {
                r_2.g(semantics, contentDescription)
            }

            3 -> {
                r_2.e(semantics)
                r_2.g(semantics, contentDescription)
            }

            else -> r_2.g(semantics, contentDescription)
        }
    }
}
