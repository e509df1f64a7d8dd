/*
 * Asks the payment launcher whether payment is possible for the given request string, and suspends
 * until its Rx answer arrives as a Boolean.
 */
package com.renlelio.android.checkout.domain.usecase

import payment.result.PaymentLauncher
import kotlinx.coroutines.rx3.await

class CheckCanMakeGooglePayPaymentsUseCase(
    private val googlePayRepository: PaymentLauncher
) {

    suspend operator fun invoke(isReadyToPayRequest: String): Boolean {
        return googlePayRepository.isReadyToPay(isReadyToPayRequest).await()
    }
}
