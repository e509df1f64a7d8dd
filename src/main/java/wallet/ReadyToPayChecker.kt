/*
 * Runs a Google Pay readiness check as an RxJava Single source and relays listener events to both
 * constructor values. Both fields are typed Any and cast in each method, so the type each one
 * needs depends on which method is called.
 */
package wallet

import com.google.android.gms.wallet.IsReadyToPayRequest
import events.ListenerEvent
import events.Subscription
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import payment.result.PaymentLauncher
import payment.result.PaymentTaskListener

class ReadyToPayChecker(
    val owner: Any,
    val requestJson: Any
) : SingleOnSubscribe<Boolean>, Subscription.CompositeListener {
    /**
     * These casts throw ClassCastException unless owner is a PaymentLauncher and requestJson a
     * String. The result reaches the emitter through PaymentTaskListener.
     */
    override fun subscribe(task: SingleEmitter<Boolean>) {
        owner as PaymentLauncher
        requestJson as String
        val paymentsClient = owner.paymentsClient
        val readyRequest = IsReadyToPayRequest.fromJson(requestJson)
        paymentsClient.isReadyToPay(readyRequest).addOnCompleteListener(PaymentTaskListener(task))
    }

    override fun onEvent(event: ListenerEvent) {
        owner as Subscription.CompositeListener
        requestJson as Subscription.CompositeListener
        owner.onEvent(event)
        requestJson.onEvent(event)
    }
}
