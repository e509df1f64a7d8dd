/*
 * Describes one product line of a completed checkout; every field is nullable and has no default.
 */
package app.checkout.models

data class ProductCheckoutCompletedModel(
    val productId: String?,
    val quantity: Double?,
    val sku: String?,
    val price: String?,
    val category: String?,
    val subTotal: String?,
    val parentSkuId: String?
)
