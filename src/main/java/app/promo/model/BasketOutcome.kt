/*
 * Sealed outcome carrying either a checkout basket id, a user-facing stock message, or a
 * throwable.
 */
package app.promo.model

sealed class BasketOutcome {
    data class Success(val expressCheckoutBasketId: String) : BasketOutcome()
    data class StockMissMatchError(val messageToUser: String) : BasketOutcome()
    data class Error(val exception: Throwable) : BasketOutcome()
}
