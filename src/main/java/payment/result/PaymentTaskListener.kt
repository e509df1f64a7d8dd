/*
 * Bridges a Google Play services Task<Boolean> to an RxJava SingleEmitter, emitting the task's
 * result on success, and otherwise its exception or a bare Throwable.
 */
package payment.result

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import io.reactivex.rxjava3.core.SingleEmitter

public class PaymentTaskListener(private val callback: SingleEmitter<Boolean>) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            callback.onSuccess(task.result)
            return
        }
        callback.onError(task.exception ?: Throwable())
    }
}
