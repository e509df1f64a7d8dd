/*
 * Holds one name and value pair describing a basket product.
 */
package app.promo.model

data class BasketProductInformation(
    val name: String,
    val value: String
)
