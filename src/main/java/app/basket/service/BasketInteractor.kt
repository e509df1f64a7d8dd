package app.basket.service

import app.account2.AccountState
import app.core.tracking.AbandonedBasketNotificationManager
import app.network.response.ResponseTransformer
import basket.cache.BasketService2
import basket.sync.BasketRepository
import basket.sync.HandoverBasketMapper
import basket.sync.MergeBasketMapper
import com.renlelio.android.core.models.ASAFProperties
import com.renlelio.android.core.models.basket.BasketCache
import com.renlelio.android.core.models.product.ServiceModel
import com.renlelio.android.core.models.Environment
import com.renlelio.android.core.network.body.Auth
import com.renlelio.android.core.network.body.AuthType
import com.renlelio.android.core.network.body.Guest
import com.renlelio.android.core.network.body.HandoverBody
import com.renlelio.android.wishlist_basket_common.response.HandoverUrlResponse
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap

/**
 * Basket business logic backed by [BasketService2] and [BasketRepository].
 */
class BasketInteractor(
    val basketRepository: BasketService2,
    val accountManager: AccountState,
    val abandonedBasketNotificationManager: AbandonedBasketNotificationManager,
    val basketRetrofitService: BasketRepository,
    val environment: Environment
) {
    /**
     * Ends the session of a shopper who signed in for the checkout (a guest has no token).
     */
    fun logOutSignedInUser() {
        if (accountManager.hasAuthToken()) {
            accountManager.clearSession()
        }
    }

    /**
     * Building SingleFlatMap directly is equivalent to fetchBasketId().flatMap(mergeMapper).
     * Nothing is fetched until the result is subscribed.
     */
    fun fetchBasket(basketId: String): SingleFlatMap<String, String> {
        val basketIdSingle = basketRetrofitService.fetchBasketId()
        val mergeMapper = MergeBasketMapper<Any, Any>(basketRetrofitService, basketId)
        val map = SingleFlatMap(basketIdSingle, mergeMapper)
        return map
    }

    /**
     * Hands the express checkout basket over and returns the resulting https URL.
     * A blank guest e-mail uses authenticated checkout.
     */
    fun handoverExpressCheckout(
        expressCheckoutBasketId: String,
        guestEmail: String,
        visitorId: String,
        reportingSuiteId: String,
        monetateId: String,
        recommendationsSessionId: String,
        z: Boolean
    ): Single<String> {
        // isNotBlank treats an e-mail made only of whitespace as blank, so it also takes the
        // authenticated path.
        val type = if (guestEmail.isNotBlank()) AuthType(Guest(guestEmail)) else AuthType(null, Auth())

        // Order matters: the basket id is fetched first and handed over, then ResponseTransformer
        // unwraps the response into HandoverUrlResponse before BasketUrlMapper builds the final string.
        return basketRetrofitService.fetchBasketId()
            .flatMap(HandoverBasketMapper<Any, Any>(basketRetrofitService, expressCheckoutBasketId, HandoverBody(
                type, "android", environment.checkoutName, "DROID", reportingSuiteId, visitorId, false, z, monetateId, recommendationsSessionId))
            ).lift(ResponseTransformer(HandoverUrlResponse()))
            .map(BasketUrlMapper)
    }

    /**
     * Builds the add request from the SKU, quantity, services and made-to-order properties, then
     * adds it to the basket; the refreshed basket comes back.
     */
    fun addProductsToBasket(
        skuId: String,
        quantity: Int,
        services: List<ServiceModel>,
        properties: ASAFProperties?,
        replaceExisting: Boolean
    ): Maybe<BasketCache> =
        Single.fromCallable(AddBasketItemsCallable(skuId, quantity, properties, services))
            .flatMapMaybe(AddBasketItemsFunction(this, skuId, replaceExisting))

    /**
     * A fresh start drops the count the last run showed: it is fetched again, and the basket
     * badge follows the quantity stream.
     */
    fun clear() = basketRepository.refreshItemCount()
}
