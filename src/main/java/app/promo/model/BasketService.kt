package app.promo.model

/**
 * Child entry held in a product's services, with its own quantity and price.
 */
data class BasketService(
    val id: String,
    val name: String,
    val skuId: String,
    val quantity: Int,
    val price: Double,
    val isLoadingQuantity: Boolean
)
