/*
 * Flips the expanded state on every call, and runs the tracking callback only on the first call
 * while isFirstTime is still true, clearing that flag afterwards.
 */
package com.renlelio.android.ugc.presentation.post.component

import androidx.compose.runtime.MutableState

class ShowMoreClickAction(
    val isFirstTime: MutableState<Boolean>,
    val onShowMoreClickTrack: () -> Unit,
    val isExpandedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (isFirstTime.value) {
            onShowMoreClickTrack()
            isFirstTime.value = false
        }
        isExpandedState.value = !isExpandedState.value
    }
}
