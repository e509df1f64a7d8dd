/*
 * Callable for a dropdown item that stores its own index as the selection, passes that new value
 * to onClick, then closes the menu.
 */
package com.renlelio.android.ui.views.composables

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class DropdownItemSelectAction(
    val index: Int,
    val onClick: (Int) -> Unit,
    val selectedIndexState: MutableIntState,
    val expandedState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        selectedIndexState.intValue = index
        onClick(selectedIndexState.intValue)
        expandedState.value = false
    }
}
