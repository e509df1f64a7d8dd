/*
 * Wraps a Compose State holding a lifecycle handler as a LifecycleEventObserver, reading the state
 * on every event so a replaced handler takes effect without re-registering.
 */
package com.renlelio.android.search.presentation.component

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleEventForwarder(
    private val handlerState: State<(LifecycleOwner, Lifecycle.Event) -> Unit>,
) : LifecycleEventObserver {
    override fun onStateChanged(
        owner: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        handlerState.value(owner, event)
    }
}
