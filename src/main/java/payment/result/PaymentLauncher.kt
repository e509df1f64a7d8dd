package payment.result

import android.app.Activity
import android.os.Bundle

import com.google.android.gms.wallet.PaymentDataRequest

import I4.b_2
import I4.c_2
import I4.j_2
import I4.q_2
import I4.r_2
import I4.u_2

import Z3.n_2

import io.reactivex.rxjava3.subjects.PublishSubject

public class PaymentLauncher(private val paymentsClient: c_2) {
    /**
     * Pushes each result only to current subscribers. Anyone subscribing later misses results
     * already emitted.
     */
    public val resultSubject: PublishSubject<PaymentResult> = PublishSubject.create()

    public fun launch(activity: Activity, paymentDataRequest: String) {
        val request = PaymentDataRequest.fromJson(paymentDataRequest)
        val task = paymentsClient.i(
            1,
            n_2.a()
                .apply {
                    a = j_2(request)
                    c = arrayOf(u_2.a)
                    b = true
                    d = 23707
                }
                .a()
        )
        // Registers the callback under a fresh call id and times it out after the helper's delay.
        val callback = q_2().apply {
            d = q_2.i.incrementAndGet()
            q_2.h.put(d, this)
            q_2.g.postDelayed(this, b_2.a)
        }
        // The fragment looks the callback up by call id, so the id must be registered above before
        // the transaction commits.
        task.addOnCompleteListener(callback)
        // A headless fragment picks up the task result and reports it with request code 991.
        activity.fragmentManager
            .beginTransaction()
            .add(
                r_2(0)
                    .apply {
                        arguments = Bundle()
                            .apply {
                                putInt("resolveCallId", callback.d)
                                putInt("requestCode", 991)
                                putLong("initializationElapsedRealtime", b_2.b)
                            }
                    },
                "com.google.android.gms.wallet.AutoResolveHelper${callback.d}"
            )
            .commit()
    }
}
