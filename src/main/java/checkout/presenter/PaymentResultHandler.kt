/*
 * Turns each Google Pay outcome into a script for the checkout page. Success fills
 * {GOOGLE_PAY_PAYMENT_DATA} with the payment data as JSON, while failure and cancel load fixed
 * scripts. viewState and the scripts are read from the presenter on every result.
 */
package checkout.presenter

import io.reactivex.rxjava3.functions.Consumer
import payment.result.PaymentResult

class PaymentResultHandler(private val presenter: CheckoutPresenter) : Consumer<PaymentResult> {
    override fun accept(paymentResult: PaymentResult) {
        val viewState = presenter.viewState
        val scripts = presenter.checkoutScripts
        when (paymentResult) {
            is PaymentResult.Success -> viewState.loadUrl(
                scripts.googlePayPaymentSuccess.replace(
                    "{GOOGLE_PAY_PAYMENT_DATA}",
                    paymentResult.paymentData.toJson(),
                    false
                )
            )

            is PaymentResult.Failure -> viewState.loadUrl(scripts.googlePayPaymentFailure)
            is PaymentResult.Cancel -> viewState.loadUrl(scripts.googlePayPaymentCancel)
        }
    }
}
