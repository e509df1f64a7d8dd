/*
 * Fetches the saved payment cards and turns them into app models: the service's Single is lifted
 * through a ResponseTransformer built with a Gson-backed PaymentCardsResponse, then mapped with
 * toPaymentCardModels.
 */
package usecase

import api.ShopService
import app.network.response.ResponseTransformer
import com.google.gson.Gson
import com.renlelio.android.account.model.PaymentCardModel
import com.renlelio.android.account.network.response.PaymentCardsResponse
import com.renlelio.android.account.network.response.toPaymentCardModels
import io.reactivex.rxjava3.core.Single

/**
 * The signed-in customer's saved payment cards (GET v1/customer/payment-cards).
 */
class GetPaymentCardsUseCase(private val api: ShopService, private val gson: Gson) {
    /**
     * A new parser is built on each call, so no parse state is shared between requests.
     */
    fun execute(): Single<List<PaymentCardModel>> =
        api.getPaymentCards().lift(ResponseTransformer(PaymentCardsResponse(gson))).map { it.toPaymentCardModels() }
}
