/*
 * Logs a basket event whose parameters list every active basket item, with its nested services,
 * and optionally one service as the acted-on product. Unlike the action tracker, it adds no action
 * key and applies no removal adjustment, and because the product is a BasketService2 its entry has
 * no services list.
 */
package analytics3

import analytics.tracker.AnalyticsLogger
import app.promo.model.BasketProduct2
import app.promo.model.BasketService2
import com.renlelio.android.basket.domain.use_case.analytics.BasketTrackAction

class BasketAnalyticsTracker(private val meldelioAnalytics: AnalyticsLogger) {

    fun trackBasketEvent(
        trackAction: BasketTrackAction,
        activeBaskets: List<BasketProduct2>,
        basketProduct: BasketService2? = null
    ) {
        // The map carries only the type and the item data, and the event name comes from the
        // action.
        val dataMap: Map<String, Any> = buildMap<String, Any> {
            put("type", "standard")
            put("active_basket", activeBaskets.map { activeBasket ->
                mapOf(
                    "sku" to activeBasket.skuId,
                    "productId" to activeBasket.productId,
                    "qty" to activeBasket.quantity,
                    "itemPrice" to activeBasket.totalPrice.toString(),
                    "services" to activeBasket.services.map { service ->
                        mapOf(
                            "sku" to service.skuId,
                            "productId" to service.skuId,
                            "itemPrice" to service.price,
                            "qty" to service.quantity
                        )
                    }
                )
            })
            // The product entry is added only when a service is passed. It uses the service's id
            // as productId and keeps its price and quantity as they are.
            basketProduct?.also {
                put(
                    "product", mapOf(
                        "itemPrice" to it.price,
                        "productId" to it.id,
                        "qty" to it.quantity,
                        "sku" to it.skuId
                    )
                )
            }
        }
        meldelioAnalytics.logAction(
            name = trackAction.toStringEventName(),
            parameters = dataMap
        )
    }
}
