/*
 * Holds a title and message pair as an immutable value.
 */
package app.promo.model

data class CalraTorLite(
    val title: String,
    val message: String
)
