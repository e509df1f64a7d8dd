/*
 * Exposes methods that page JavaScript in a WebView can call, and forwards each call with its
 * arguments unchanged to a GooglePayBridgeListener. Some script-facing names differ from the
 * listener's: updateBasketIdHandler goes to updateBasketId, and the two Google Pay calls go to the
 * listener methods ending in 2.
 */
package app.googlepay

import android.webkit.JavascriptInterface

class GooglePayJsBridge(private val listener: GooglePayBridgeListener) {

    /**
     * Only methods carrying this annotation can be called from page script.
     */
    @JavascriptInterface
    fun requestAccessToken(loginToken: Boolean) {
        listener.requestAccessToken(loginToken)
    }

    @JavascriptInterface
    fun updateBasketIdHandler(basketId: String) {
        listener.updateBasketId(basketId)
    }

    @JavascriptInterface
    fun canMakeGooglePayPayments(isReadyToPayRequest: String) {
        listener.canMakeGooglePayPayments2(isReadyToPayRequest)
    }

    @JavascriptInterface
    fun sendGooglePayPaymentRequest(paymentDataRequest: String) {
        listener.sendGooglePayPaymentRequest2(paymentDataRequest)
    }

    @JavascriptInterface
    fun onAnalyticsReceived(value1:String?, value2: String?,value3: String?, value4:String?) {
        listener.onAnalyticsReceived(value1,value2,value3,value4)
    }

    @JavascriptInterface
    fun onOrderReceived(){
        listener.onOrderReceived()
    }



}
