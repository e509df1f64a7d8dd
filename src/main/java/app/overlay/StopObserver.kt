/*
 * Handles the first onStop of a lifecycle by removing itself first, so it fires only once, then
 * calls the model's stop().
 */
package app.overlay

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

public class StopObserver(public val viewModel: OverlayViewModel) : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        viewModel.stop()
    }
}
