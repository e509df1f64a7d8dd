/*
 * Supplies a basket id, preferring the one held in the account state and asking the server only
 * when none is stored; the basket mappers in this package reach the API through this class.
 */
package basket.sync

import api.ShopService
import app.account2.AccountState
import app.network.response.BasketIdHeaderExtractor
import com.google.gson.Gson
import sensor.SensorDataProvider
import io.reactivex.rxjava3.core.Single

class BasketRepository(
    val api: ShopService,
    val basketIdHeaderExtractor: BasketIdHeaderExtractor,
    val accountManager: AccountState,
    val gson: Gson
) {
    fun fetchBasketId(): Single<String> {

        val basketId = accountManager.basketId ?: ""

        // A null or whitespace-only stored id falls through to the network call, and a response
        // without the header yields an empty id rather than an error.
        return if (basketId.isNotBlank()) {
            Single.just(basketId)
        } else {
            api.getBasketId(
                SensorDataProvider.getSensorData()
            )
                .map(
                    BasketIdFromHeaderMapper(
                        basketIdHeaderExtractor
                    ))
        }

    }
}
