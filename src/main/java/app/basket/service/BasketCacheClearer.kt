package app.basket.service

import com.renlelio.android.core.models.basket.BasketCache
import io.reactivex.rxjava3.functions.Consumer

/**
 * [Consumer] that calls the abandoned-basket notification manager
 * when a basket is received.
 */
class BasketCacheClearer(
    private val interactor: BasketInteractor
) : Consumer<BasketCache> {
    /**
     * The basket value is ignored; each received basket just calls start() on the notification
     * manager.
     */
    override fun accept(it: BasketCache) {
        interactor.abandonedBasketNotificationManager.start()
    }
}
