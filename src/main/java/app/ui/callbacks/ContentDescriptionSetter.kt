/*
 * Provides a semantics block as an object that writes a fixed content description, with the int
 * mode choosing extra properties. ConsentCheckbox passes it to clearAndSetSemantics with mode 0.
 */
package app.ui.callbacks

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading

/**
 * Implementing Function1 lets an instance be passed where a SemanticsPropertyReceiver block is
 * expected.
 */
class ContentDescriptionSetter(
    val contentDescription: String,
    val mode: Int
) : Function1<SemanticsPropertyReceiver, Unit> {

    // Every mode sets the content description; mode 3 applies r_2.e first.
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        when (mode) {
            0 -> semantics.contentDescription = contentDescription
            1 -> semantics.contentDescription = contentDescription
            2 -> {
                semantics.contentDescription = contentDescription
            }

            // Mode 3 also marks the node as a heading before setting the description.
            3 -> {
                semantics.heading()
                semantics.contentDescription = contentDescription
            }

            else -> semantics.contentDescription = contentDescription
        }
    }
}
