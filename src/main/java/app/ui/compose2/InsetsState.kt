/*
 * Wraps a nullable Dp in Compose state so readers recompose when it changes; null means no value
 * yet.
 */
package app.ui.compose2

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp

class InsetsState(initial: Dp? = null) {
    val state = mutableStateOf(initial)
}
