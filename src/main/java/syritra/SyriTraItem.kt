package syritra

/**
 * One saved-for-later product with the quantity the customer wants.
 */
data class SyriTraItem(
    val skuId: String,
    val productId: String,
    val title: String,
    val quantity: Int
)
