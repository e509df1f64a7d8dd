/*
 * Removes the forwarder from its lifecycle when the enclosing DisposableEffect is disposed or
 * restarts, undoing the matching addObserver call.
 */
package com.renlelio.android.search.presentation.component

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle

internal class LifecycleObserverDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventForwarder,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
