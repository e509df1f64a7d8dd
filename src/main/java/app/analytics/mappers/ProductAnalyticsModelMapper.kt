/*
 * Turns basket products into the list of maps that analytics events carry, and turns a product's
 * current SKU into a single BasketTrackerModel line. A SKU id that is not a whole number gives the
 * line an id of 0.
 */
package app.analytics.mappers

import app.analytics.helpers.QuantityFormatter
import banners.ProductBannerMapper
import com.renlelio.android.core.models.basket.BasketProduct
import com.renlelio.android.core.models.basket.BasketServicesTrackerModel
import com.renlelio.android.core.models.basket.BasketTrackerModel
import com.renlelio.android.product_common.models.NewProductDetails

/** Maps basket items to the analytics maps that events carry as their active basket. */
class ProductAnalyticsModelMapper(private val bannerMapper: ProductBannerMapper = ProductBannerMapper()) {

    /**
     * Each item becomes one map holding sku, productId, qty, itemPrice as the text of the price's
     * toString, and services as a list of maps with a sku and a productId each. The list keeps the
     * basket's order, an item with no services gets an empty services list, and an empty basket
     * gives an empty list.
     */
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

    /** The product's current SKU as one basket line of quantity 1, with the given services. */
    fun mapToBasketModel(product: NewProductDetails, services: List<BasketServicesTrackerModel>): BasketTrackerModel =
        BasketTrackerModel(
            id = product.currentSku.id.toLongOrNull() ?: 0L,
            productId = product.id,
            price = QuantityFormatter.PriceParser.parsePrice(product.currentSku.price.now),
            color = product.currentSku.color,
            size = product.currentSku.size,
            services = services,
            quantity = 1,
        )
}
