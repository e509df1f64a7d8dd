/*
 * Removes a given observer from a back-stack entry's lifecycle once the watched lifecycle reaches
 * ON_DESTROY. observeBackStackResult uses it to tie that observer to the fragment view.
 */
package app.util2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry

class DetachOnDestroyObserver(
    private val backStackEntry: NavBackStackEntry,
    private val observer: LifecycleEventObserver
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            backStackEntry.lifecycle.removeObserver(observer)
        }
    }
}
