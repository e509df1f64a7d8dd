/*
 * Adapts up to six optional lambdas to DefaultLifecycleObserver. Each lifecycle event calls its
 * matching callback with the owner, and a null callback turns that event into a no-op. For
 * example, observeDestroy passes only the destroy callback, so only onDestroy does anything.
 */
package app.ui2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LambdaLifecycleObserver(
    val onCreateCallback: ((LifecycleOwner) -> Unit)?,
    val onStartCallback: ((LifecycleOwner) -> Unit)?,
    val onResumeCallback: ((LifecycleOwner) -> Unit)?,
    val onPauseCallback: ((LifecycleOwner) -> Unit)?,
    val onStopCallback: ((LifecycleOwner) -> Unit)?,
    val onDestroyCallback: ((LifecycleOwner) -> Unit)?
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        onCreateCallback?.invoke(owner)
    }
    override fun onStart(owner: LifecycleOwner) {
        onStartCallback?.invoke(owner)
    }
    override fun onResume(owner: LifecycleOwner) {
        onResumeCallback?.invoke(owner)
    }
    override fun onPause(owner: LifecycleOwner) {
        onPauseCallback?.invoke(owner)
    }
    override fun onStop(owner: LifecycleOwner) {
        onStopCallback?.invoke(owner)
    }
    override fun onDestroy(owner: LifecycleOwner) {
        onDestroyCallback?.invoke(owner)
    }
}
