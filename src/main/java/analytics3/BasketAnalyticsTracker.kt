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
        // Unlike BasketActionTracker, no action key is put into this metadata.
        val dataMap: Map<String, Any> = buildMap<String, Any> {
            put("type", "standard")
            // One map per active item, each with its own services list; an empty basket gives an
            // empty list.
            put("active_basket", activeBaskets.map { activeBasket ->
                mapOf(
                    "sku" to activeBasket.j,
                    "productId" to activeBasket.i,
                    "qty" to activeBasket.d,
                    "itemPrice" to activeBasket.g.toString(),
                    "services" to activeBasket.k.map { service ->
                        mapOf(
                            "sku" to service.c,
                            "productId" to service.c,
                            "itemPrice" to service.e,
                            "qty" to service.d
                        )
                    }
                )
            })
            // The product entry is added only when basketProduct is non-null.
            basketProduct?.also {
                put(
                    "product", mapOf(
                        "itemPrice" to it.e,
                        "productId" to it.a,
                        "qty" to it.d,
                        "sku" to it.c
                    )
                )
            }
        }
        meldelioAnalytics.logAction(
            name = trackAction.toStringEventName(),
            metadata = dataMap
        )
    }
}
