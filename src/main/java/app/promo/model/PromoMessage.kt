/*
 * Wraps a single promo title as an immutable value with structural equality.
 */
package app.promo.model

data class PromoMessage(
    val title: String
)
