/*
 * Wraps the card-delete call for callers that need only success or failure, lifting the service's
 * Single through a ResponseTransformer built with a no-op parser.
 */
package usecase

import api.ShopService
import app.network.response.ResponseTransformer
import app.response.NoOpResponseParser
import io.reactivex.rxjava3.core.Single

/**
 * Deletes one saved payment card (DELETE v1/customer/payment-cards/{cardId}).
 */
class DeletePaymentCardUseCase(private val api: ShopService) {
    fun execute(cardId: String): Single<NoOpResponseParser> =
        api.deletePaymentCard(cardId).lift(ResponseTransformer(NoOpResponseParser()))
}
