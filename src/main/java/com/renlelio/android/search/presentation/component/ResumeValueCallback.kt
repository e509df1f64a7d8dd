/*
 * Lifecycle handler that reports a State's text to a callback on each ON_RESUME and ignores all
 * other events; the text is read when the event arrives, not at construction.
 */
package com.renlelio.android.search.presentation.component

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

internal class ResumeValueCallback(
    private val onResumeCallback: (String) -> Unit,
    private val valueState: State<String>,
) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(
        owner: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> onResumeCallback(valueState.value)
            else -> Unit
        }
    }
}
