/*
 * Holds the summary of a completed checkout: revenue, transaction id, currency and its product
 * lines, all optional.
 */
package app.checkout.models

data class CheckoutCompletedModel(
    val revenue: String? = null,
    val transactionId: String? = null,
    val currency: String? = null,
    val products: List<ProductCheckoutCompletedModel> = emptyList()
)
