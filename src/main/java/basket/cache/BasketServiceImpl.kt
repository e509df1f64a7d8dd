/*
 * Implements BasketService2 on BasketRepository. Each remote call first fetches the basket id,
 * then flatMaps into a mapper that issues the real request, and lifts the raw response through a
 * transformer into a typed response. Item counts reach observers through itemsQuantitySubject,
 * which is fed both by refreshItemCount and by BasketResponseToCache after addItems. The cache
 * field holds the last basket built by addItems and is what getBasketSingle returns.
 */
package basket.cache

import app.core.tracking.AbandonedBasketNotificationManager
import app.core.tracking.CheckoutErrorReporter
import app.network.response.GsonResponseTransformer
import app.network.response.ResponseTransformer
import app.util2.singleIoToMain
import basket.sync.AddItemsToBasketMapper
import basket.sync.BasketRepository
import basket.sync.FetchBasketMapper
import basket.utils.BasketUtils
import com.renlelio.android.core.models.basket.BasketCache
import com.renlelio.android.core.network.body.AddBasketItemsRequest
import com.renlelio.android.wishlist_basket_common.data.response.BasketItemCountResponse
import com.renlelio.android.wishlist_basket_common.data.response.BasketResponse
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.subjects.BehaviorSubject

internal class BasketServiceImpl(
    private val diagnosticHelper: CheckoutErrorReporter,
    private val basketRetrofitService: BasketRepository,
    private val basketUtils: BasketUtils,
    private val abandonedBasketNotificationManager: AbandonedBasketNotificationManager
) : BasketService2 {

    private val disposables = CompositeDisposable()
    /**
     * Mutable and internal so BasketResponseToCache can replace it after each add.
     */
    internal var cache = BasketCache()
    internal val itemsQuantitySubject = BehaviorSubject.create<Long>()

    override fun refreshItemCount() {
        // Clearing disposes any refresh still in flight, so only the latest call can emit a count.
        disposables.clear()
        disposables.add(
            basketRetrofitService
                .fetchBasketId()
                .flatMap(FetchBasketMapper<Any, Any>(basketRepository = basketRetrofitService))
                .lift(
                    GsonResponseTransformer(
                        basketRetrofitService.gson,
                        BasketItemCountResponse()
                    )
                )
                .singleIoToMain()
                .subscribe(
                    Consumer<BasketItemCountResponse> { basketItemCountResponse ->
                        val totalItemsQuantity = basketItemCountResponse.getTotalLineItemQuantity()
                        itemsQuantitySubject.onNext(totalItemsQuantity.toLong())
                        // A zero count means an empty basket, and in that case the
                        // abandoned-basket notification is cancelled.
                        if (totalItemsQuantity == 0) {
                            abandonedBasketNotificationManager.cancel()
                        }
                    },
                    Consumer(diagnosticHelper::logThrowable)
                )
        )
    }

    /**
     * The callable reads cache at subscription time, not when this single is built. Each
     * subscriber gets the latest stored basket, or the default BasketCache before any add.
     */
    override fun getBasketSingle(): SingleFromCallable<BasketCache> = SingleFromCallable { cache }

    /**
     * retry() with no count resubscribes to the whole upstream chain, basket id fetch included, on
     * any error before the transformer. A BasketMaxItemsQuantityWarning from the final mapping
     * sits downstream of retry, so it reaches the subscriber and is not retried.
     */
    override fun addItems(
        skuId: String,
        body: AddBasketItemsRequest,
        quantityCheck: Boolean
    ): SingleMap<BasketResponse, BasketCache> =
        SingleMap(
            basketRetrofitService.fetchBasketId()
                .flatMap(AddItemsToBasketMapper<Any, Any>(basketRetrofitService, skuId, body))
                .retry()
                .lift(
                    ResponseTransformer(
                        BasketResponse()
                    )
                ),
            BasketResponseToCache(quantityCheck, this)
        )

    /**
     * Returns the same subject that refreshItemCount and BasketResponseToCache emit into.
     */
    override fun getItemsQuantityStream(): BehaviorSubject<Long> = itemsQuantitySubject
}
