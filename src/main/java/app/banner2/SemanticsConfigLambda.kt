/*
 * Applies semantics to a receiver according to kind. Kind 0 marks a heading with the description.
 * Any other kind sets the description plus a fixed test tag for a terms and conditions checkbox.
 */
package app.banner2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.testTag

class SemanticsConfigLambda(
    val description: String,
    val kind: Int
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> {
                receiver.heading()
                receiver.contentDescription = description
            }
            else -> {
                receiver.contentDescription = description
                receiver.testTag = "terms_and_condition_checkbox_test_tag"
            }
        }
    }
}
