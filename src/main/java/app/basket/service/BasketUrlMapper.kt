/*
 * Builds the handover URL by passing the https scheme, host, path, a question mark and the query
 * to ArgumentsValidator.join in that order.
 */
package app.basket.service

import app.core.util.ArgumentsValidator
import com.renlelio.android.wishlist_basket_common.response.HandoverUrlResponse
import io.reactivex.rxjava3.functions.Function

/**
 * Assembles an https URL from [HandoverUrlResponse].
 */
object BasketUrlMapper : Function<HandoverUrlResponse, String> {
    override fun apply(it: HandoverUrlResponse): String =
        ArgumentsValidator.join("https://", it.host, it.path, "?", it.query)
}
