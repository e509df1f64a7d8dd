/*
 * Callable that opens a dropdown: it passes the currently selected index to onClick, then sets the
 * expanded state to true.
 */
package com.renlelio.android.ui.views.composables

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class DropdownOpenAction(
    val selectedIndexState: MutableIntState,
    val expandedState: MutableState<Boolean>,
    val onClick: (Int) -> Unit
) : () -> Unit {

    override fun invoke() {
        onClick(selectedIndexState.intValue)
        expandedState.value = true
    }
}
