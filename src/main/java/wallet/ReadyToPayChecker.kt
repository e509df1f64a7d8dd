package wallet

import callbacks.ReadyCallback
import callbacks.ResultCallback
import checks.Checks
import com.google.android.gms.wallet.IsReadyToPayRequest
import events.ListenerEvent
import events.Subscription
import holders.RequestHolder
import payment.result.PaymentLauncher
import payment.result.PaymentTaskListener
import requests.ReadyRequestOptions

/**
 * Both constructor values are typed Any and cast inside each callback, so pairing them wrongly
 * fails at call time with ClassCastException.
 */
class ReadyToPayChecker(
    val owner: Any,
    val requestJson: Any
) : ReadyCallback, Subscription.CompositeListener {
    override fun onReady(task: ResultCallback) {
        owner as PaymentLauncher
        requestJson as String
        val paymentsClient = owner.paymentsClient
        val readyRequest = IsReadyToPayRequest().apply {
            Checks.checkNotNull(requestJson, "isReadyToPayRequestJson cannot be null!")
            i = requestJson
        }
        paymentsClient.i(
            0,
            ReadyRequestOptions.builder().apply {
                requestCode = 23705
                request = RequestHolder(readyRequest)
            }.build()
        ).addOnCompleteListener(PaymentTaskListener(task))
    }

    /**
     * Forwards every event to owner first, then requestJson; here both must be CompositeListeners.
     */
    override fun onEvent(event: ListenerEvent) {
        owner as Subscription.CompositeListener
        requestJson as Subscription.CompositeListener
        owner.onEvent(event)
        requestJson.onEvent(event)
    }
}
