/*
 * Turns one basket action into a single analytics event. It works out the quantity to report,
 * builds a nested parameter map describing every active basket item and, when given, the one
 * product acted on, then passes that map to the logger under the action's event name. The
 * companion helper flattens each item's services into the same key layout that products use, so
 * items, the product and services share sku, productId, itemPrice and qty keys.
 */
package analytics3

import analytics.tracker.AnalyticsLogger
import app.promo.model.BasketProduct2
import app.promo.model.BasketService2
import com.renlelio.android.basket.domain.use_case.analytics.BasketTrackAction

class BasketActionTracker(private val meldelioAnalytics: AnalyticsLogger) {


    fun trackBasketAction(
        trackAction: BasketTrackAction,
        activeBaskets: List<BasketProduct2>,
        basketProduct: BasketProduct2? = null,
        productQuantityToRemove: Int? = null
    ) {
        // On removal from checkout, report the quantity left after the removal
        val productQuantity: Int = if (trackAction == BasketTrackAction.REMOVE_FROM_CHECKOUT && productQuantityToRemove != null) {
            (basketProduct?.quantity ?: 0).minus(productQuantityToRemove)
        } else {
            basketProduct?.quantity ?: 0
        }

        // The action name is stored under the action key and is also used as the event name passed
        // to the logger.
        val dataMap: Map<String, Any> = buildMap<String, Any> {
            put("action", trackAction.toStringEventName())
            put("type", "standard")
            // All active items are listed on every event, whatever the action. Item prices are
            // sent as strings, while service prices keep their own type.
            put("active_basket", activeBaskets.map { activeBasket ->
                mapOf(
                    "sku" to activeBasket.skuId,
                    "productId" to activeBasket.productId,
                    "qty" to activeBasket.quantity,
                    "itemPrice" to activeBasket.totalPrice.toString(),
                    "services" to buildServices(activeBasket.services)
                )
            })
            // The product entry is added only when a product is given, so the key is left out
            // rather than set to null, as the non-null map value type requires.
            basketProduct?.also {
                put(
                    "product", mapOf(
                        "itemPrice" to it.totalPrice.toString(),
                        "productId" to it.productId,
                        "qty" to productQuantity,
                        "sku" to it.skuId,
                        "services" to buildServices(it.services)
                    )
                )
            }
        }
        meldelioAnalytics.logAction(
            name = trackAction.toStringEventName(),
            parameters = dataMap
        )
    }

    companion object {

        /**
         * Maps each service in order and returns an empty list for an item with no services. The
         * service's skuId fills both the sku and the productId keys.
         */
        private fun buildServices(services: List<BasketService2>): List<Map<String, Any>> {
            return services.map {
                mapOf(
                    "sku" to it.skuId,
                    "productId" to it.skuId,
                    "itemPrice" to it.price,
                    "qty" to it.quantity
                )
            }
        }
    }
}
