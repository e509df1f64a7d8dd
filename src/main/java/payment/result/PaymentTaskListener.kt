package payment.result

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData

import reactive.ResultCallback

public class PaymentTaskListener(private val callback: ResultCallback) : OnCompleteListener<PaymentData> {
    override fun onComplete(task: Task<PaymentData>) {
        if (task.isSuccessful) {
            callback.onSuccess(task.result)
            return
        }
        // A failed task that has no exception still reports an error, using a bare Throwable.
        callback.onError(task.exception ?: Throwable())
    }
}
