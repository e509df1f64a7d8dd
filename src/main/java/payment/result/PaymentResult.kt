/*
 * The three outcomes of a payment: success carrying the returned PaymentData, failure, or
 * cancellation.
 */
package payment.result

import com.google.android.gms.wallet.PaymentData

public sealed class PaymentResult {
    public data class Success(val paymentData: PaymentData) : PaymentResult()
    public data object Failure : PaymentResult()
    public data object Cancel : PaymentResult()
}
