/*
 * On each ON_RESUME, delivers the value stored under the given key of the back-stack entry to
 * onResult. Any entry under the key is then removed, so each stored value is delivered at most
 * once.
 */
package app.util2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry

class ResultCallbackObserver(
    private val backStackEntry: NavBackStackEntry,
    private val key: String,
    private val onResult: (Any) -> Unit
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            if (backStackEntry.savedStateHandle.contains(key)) {
                backStackEntry.savedStateHandle.get<Any>(key)?.let { onResult(it) }
                // Removal happens even when the stored value was null and onResult was skipped.
                backStackEntry.savedStateHandle.remove<Any>(key)
            }
        }
    }
}
