package payment.result

import android.app.Activity
import android.os.Bundle

import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import io.reactivex.rxjava3.core.Single
import wallet.ReadyToPayChecker

import io.reactivex.rxjava3.subjects.PublishSubject

public class PaymentLauncher(val paymentsClient: PaymentsClient) {
    /**
     * Pushes each result only to current subscribers. Anyone subscribing later misses results
     * already emitted.
     */
    public val paymentResult: PublishSubject<PaymentResult> = PublishSubject.create()

    public fun launch(activity: Activity, paymentDataRequest: String) {
        val request = PaymentDataRequest.fromJson(paymentDataRequest)
        // The result comes back to the activity's onActivityResult with request code 991.
        AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(request), activity, 991)
    }

    /**
     * Asks Google Pay whether the customer can pay with the given request; the answer comes once.
     */
    public fun isReadyToPay(isReadyToPayRequest: String): Single<Boolean> =
        Single.create(ReadyToPayChecker(this, isReadyToPayRequest))
}
