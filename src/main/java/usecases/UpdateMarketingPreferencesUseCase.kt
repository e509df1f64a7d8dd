/*
 * Turns the preference update into a Completable the UI can subscribe to: a failed response
 * becomes an HttpException carrying it, the request runs on the IO scheduler, and completion or
 * error arrives on the Android main thread.
 */
package usecases

import api.ShopService
import com.renlelio.android.core.network.body.MarketingPreferences
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.HttpException

/**
 * Sends the customer's marketing choices (PUT v3/customer/marketingPreferences); a response that is
 * not 2xx fails the Completable.
 */
class UpdateMarketingPreferencesUseCase(private val shopService: ShopService) {

    /**
     * observeOn comes last so that both the success and the mapped error are delivered on the main
     * thread.
     */
    operator fun invoke(marketingPreferences: MarketingPreferences): Completable =
        shopService.updateMarketingPreferences(marketingPreferences)
            .flatMapCompletable { if (it.isSuccessful) Completable.complete() else Completable.error(HttpException(it)) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
