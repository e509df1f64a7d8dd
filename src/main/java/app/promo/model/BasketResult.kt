/*
 * Wraps a basket load as either its data or a throwable.
 */
package app.promo.model

sealed class BasketResult {
    data class Success(val data: BasketData) : BasketResult()
    data class Error(val exception: Throwable) : BasketResult()
}
