/*
 * Keeps an input type in observable Compose state and hands out its integer code.
 */
package input

import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.mutableStateOf

internal class InputSourceState(
    initialInput: Int, private val validator: (InputType) -> Boolean
) : InputSource {
    private val state = mutableStateOf(InputType(initialInput), structuralEqualityPolicy())

    override fun currentInputType(): Int {
        // Reading the state value inside composition makes the caller follow later changes.
        return state.value.value
    }
}
