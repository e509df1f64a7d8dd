/*
 * Adapts a Play services Task to TaskCallback: only a successful task whose result is the integer
 * 0 completes, and every other outcome reports an error.
 */
package app.payment

import callback.TaskCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal class TaskCompletionListener(private val callback: TaskCallback) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        if (task.isSuccessful) {
            val result = task.result as Int?
            if (result == 0) {
                callback.onComplete()
                return
            }
        }
        // Failed tasks pass their own exception, while a successful task with a null or non-zero
        // result passes a new bare Throwable.
        callback.onError(task.exception ?: Throwable())
    }
}
