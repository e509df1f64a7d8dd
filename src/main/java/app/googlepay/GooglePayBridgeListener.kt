package app.googlepay

/**
 * Receives the calls forwarded by GooglePayJsBridge, with the strings exactly as JavaScript passed
 * them.
 */
interface GooglePayBridgeListener {


    /**
     * Update basket ID
     */
    fun updateBasketId(basketId: String)

    fun onOrderReceived()

    /**
     * Any of the four values may be null.
     */
    fun onAnalyticsReceived(value1: String?,value2: String?,value3: String?,value4: String?)
    /**
     * Check if user can make google payment
     */
    fun canMakeGooglePayPayments2(isReadyToPayRequest: String)

    /**
     * Get tokens of shopper
     */
    fun requestAccessToken(loginToken: Boolean)

    /**
     * Trigger google payment request
     */
    fun sendGooglePayPaymentRequest2(paymentDataRequest: String)
}
