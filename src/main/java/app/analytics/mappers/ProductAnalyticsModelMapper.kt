package app.analytics.mappers

import com.renlelio.android.core.models.basket.BasketProduct

/** Maps basket items to the analytics maps that events carry as their active basket. */
class ProductAnalyticsModelMapper {

    fun mapBasketItems(items: List<BasketProduct>): ArrayList<HashMap<String, Any>> =
        items.mapTo(ArrayList()) { item ->
            hashMapOf(
                "sku" to item.skuId,
                "productId" to item.productId,
                "qty" to item.quantity,
                "itemPrice" to item.price.toString(),
                "services" to item.optionalServices.mapTo(ArrayList()) { service ->
                    hashMapOf<String, Any>("sku" to service.id, "productId" to service.associatedProductId)
                },
            )
        }
}
