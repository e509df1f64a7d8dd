package com.renlelio.android.pdp.presentation.component

import androidx.compose.runtime.MutableState

/**
 * Implements () -> Unit so an instance can be passed wherever a no-argument callback is expected.
 */
class BooleanStateAction(
    val mode: Int,
    state: MutableState<Boolean>
) : () -> Unit {

    val state: MutableState<Boolean>

    init {
        this.state = state
    }

    override fun invoke() {
        when (mode) {
            // Mode 0 clears the flag; any other mode toggles it
            0 -> state.value = false
            else -> state.value = !state.value
        }
    }
}
