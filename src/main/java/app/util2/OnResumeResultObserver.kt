/*
 * On each ON_RESUME, passes the Bundle stored under the back-stack result key to the listener. The
 * Bundle is removed only when the listener returns true, so a false return offers the same Bundle
 * again on the next resume.
 */
package app.util2

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry

class OnResumeResultObserver(
    private val backStackEntry: NavBackStackEntry,
    private val listener: (result: Bundle) -> Boolean
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            if (backStackEntry.savedStateHandle.contains("back_stack_result_bundle")) {
                // The key is present here, but a null stored under it would make the !! throw.
                if (listener(backStackEntry.savedStateHandle.get<Bundle>("back_stack_result_bundle")!!)) {
                    backStackEntry.savedStateHandle.remove<Bundle>("back_stack_result_bundle")
                }
            }
        }
    }
}
