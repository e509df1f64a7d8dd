package app.review.compose

import androidx.compose.runtime.MutableState

/**
 * Returns a lambda that, each time it runs, sets state to the captured value.
 */
fun provideVisibilityAction(value: Boolean, state: MutableState<Boolean>) = { if (value) state.value = true else state.value = false }
