/*
 * Implements four callback interfaces in one class. Each override casts owner to the single type
 * its callback expects, so an instance works only for the interface matching the owner it was
 * built with. then() starts loads on both config caches, combines the two tasks with whenAll and
 * continues with an activation step on the store's executor.
 */
package app.runnables

import androidx.compose.ui.graphics.colorspace.Rgb
import app.async.TaskContinuation
import app.async.TaskFactory
import app.config.ActivationContinuation
import app.config.ConfigStore
import app.results.ResultHandler
import com.google.android.gms.tasks.Task
import com.renlelio.android.notifyWhenAvailable.presentation.NotifyWhenAvailableDialogFragment
import com.renlelio.android.notifyWhenAvailable.presentation.NotifyWhenAvailableViewModel

/**
 * Shared callback whose behaviour depends on the type of [owner].
 */
class ViewCallbackAdapter(val owner: Any?) :
    androidx.camera.camera2.internal.l_2.c_2, androidx.compose.ui.graphics.colorspace.i_2, TaskContinuation,
    ResultHandler {

    override fun a(o: Any?) {
        val fragment = owner as NotifyWhenAvailableDialogFragment
        // A null or non-Boolean o throws at this cast; a Boolean is stored in pendingDetails as it
        // is.
        val isSent = o as Boolean
        val vm: NotifyWhenAvailableViewModel = fragment.getViewModel()
        vm.pendingDetails.value = isSent
    }

    override fun then(o: Any?): Task<*> {
        // The array is typed nullable only so it can be filled below, and both slots are set
        // before whenAll runs.
        val tasks = arrayOfNulls<Task<*>>(2)
        val store = owner as ConfigStore
        val task = store.fetchedCache.load()
        tasks[0] = task
        val task1 = store.activeCache.load()
        tasks[1] = task1
        val combined = TaskFactory.whenAll(*tasks)
        // The two separate load tasks, not the combined one, are passed to ActivationContinuation
        // along with the store.
        return combined.f(store.executor, ActivationContinuation(store, task, task1))
    }

    override fun e(value: Double): Double {
        val rgb = owner as Rgb
        // The converted value is clamped to the range from e to f; for example, with e = 0.0 and f
        // = 1.0, a result of 1.2 returns 1.0.
        return rgb.k.e(value).coerceIn(rgb.e, rgb.f)
    }
}
