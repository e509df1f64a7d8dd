/*
 * Bundles a Gson instance with the given PayClient, which is exposed only as PaymentApi.
 */
package app.payment

import api.PaymentApi
import com.google.gson.Gson
import pay.PayClient

class PaymentConfig(
    payClient: PayClient,
    val gson: Gson
) {
    val payClient: PaymentApi = payClient
}
