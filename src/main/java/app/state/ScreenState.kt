/*
 * Holds three observable screen flags and a query, all starting false or empty. Each underscored
 * property refers to the same MutableState as its unmarked twin.
 */
package app.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class ScreenState {
    val isVisible: MutableState<Boolean> = mutableStateOf(false)
    val isVisible_ = isVisible

    val isExpanded: MutableState<Boolean> = mutableStateOf(false)
    val isExpanded_ = isExpanded

    val query: MutableState<String> = mutableStateOf("")
    val query_ = query

    val isEnabled: MutableState<Boolean> = mutableStateOf(false)
    val isEnabled_ = isEnabled
}
