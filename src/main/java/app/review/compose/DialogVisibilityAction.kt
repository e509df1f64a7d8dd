package app.review.compose

import androidx.compose.runtime.MutableState as d0_2

/**
 * Writes value into state only when the returned lambda runs.
 */
fun provideVisibilityAction(value: Boolean, state: d0_2<Boolean>) = { if (value) state.value = true else state.value = false }
