/*
 * Dispatches one of seven deferred callbacks chosen by kind, casting first and second to what that
 * branch needs so the pair can be posted to an executor and run later. Several branches just
 * forward second to a method on first. Kind 5 fans a state out to a list of trackers, and the
 * default branch turns a Callable into a completed or failed future.
 */
package app.runnables

import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.CameraCaptureFailure
import androidx.camera.view.PreviewView
import app.futures.TaskFuture
import app.tasks.CaptureCallbacks
import app.work.constraints.StateTracker
import java.util.concurrent.Callable

/**
 * Runs one of several deferred actions on [first] and [second], selected by [kind].
 */
class CameraCallbackRunnable(val kind: Int, val first: Any?, val second: Any?) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> (first as androidx.camera.core.impl.m_2).c(second as CameraCaptureFailure)
            1 -> (first as androidx.camera.camera2.internal.compat.H_2.a_2).b.onCameraUnavailable(second as String)
            2 -> (first as SurfaceRequest.d_2).a(second as SurfaceRequest.c_2)
            3 -> {
                val task = first as CaptureCallbacks
                val resultListener = second as androidx.camera.core.l_2.g_2
                // Kind 3 asks the task for its current listener when run() executes and calls b()
                // on that listener.
                val current: androidx.camera.core.l_2.e_2 = task.listener()
                current.b()
            }

            4 -> (first as PreviewView.a).let { it.`this$0`.n.a(second as SurfaceRequest) }
            5 -> {
                val trackers = first as List<androidx.work.impl.constraints.a_2>
                val changeListeners = second as StateTracker
                // Trackers are visited in list order, and currentState is read again for each
                // element rather than captured once.
                for (listener in trackers) {
                    listener.a(changeListeners.currentState)
                }
            }

            else -> {
                val callable = first as Callable<*>
                val completer = second as TaskFuture.Completer
                // The Callable's result completes the future, and any Exception it throws fails
                // the future instead of escaping run(); Throwables that are not Exceptions still
                // propagate.
                try {
                    val result = callable.call()
                    (completer as TaskFuture.CompleterImpl).outer.complete(result)
                } catch (ex: Exception) {
                    (completer as TaskFuture.CompleterImpl).outer.fail(ex)
                }
            }
        }
    }
}
