/*
 * Carries a basket error's status, id, message and code, each nullable.
 */
package app.promo.model

data class BasketErrorMessage(
    val status: String?,
    val id: String?,
    val message: String?,
    val code: String?
)
