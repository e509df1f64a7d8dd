/*
 * A function object whose result depends on mode. Mode 0 sets the label as the content description
 * and sets the role to Button; mode 1 sets only the description; any other mode returns a test-tag
 * Modifier built from the label.
 */
package app.button

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

/**
 * Shared lambda body; [mode] selects which semantics or modifier block runs.
 */
class SemanticsLambda(private val label: String, private val mode: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        // Modes 0 and 1 cast p1 to SemanticsPropertyReceiver and throw ClassCastException for any
        // other argument. The other modes ignore p1 entirely.
        return when (mode) {
            0 -> (p1 as SemanticsPropertyReceiver).run {
                contentDescription = label; role = Role.Button
            }

            1 -> (p1 as SemanticsPropertyReceiver).run { contentDescription = label }
            else -> Modifier.testTag(label)
        }
    }
}
