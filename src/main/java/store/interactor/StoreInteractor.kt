package store.interactor

import app.location.BffRepository
import com.renlelio.android.core.models.store.Store
import com.renlelio.android.store.data.entity.StoreResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.HttpException

/**
 * Finds the stores around a point through the BFF's v2/stores, sorted by distance when the
 * caller has the user's location and by name otherwise.
 */
class StoreInteractor(val bffRepository: BffRepository) {

    fun fetchStores(latitude: Double, longitude: Double, sortByDistance: Boolean): Single<MutableList<Store>> =
        bffRepository.bffApi.getStores(latitude, longitude, RADIUS).map { response ->
            if (!response.isSuccessful) throw HttpException(response)
            val stores = bffRepository.gson.fromJson(response.body()?.string(), StoreResponse::class.java)
                ?.shopsResult?.sortedStores(sortByDistance) ?: emptyList()
            stores.toMutableList()
        }

    private companion object {
        /** Miles around the point. */
        const val RADIUS = 500.0
    }
}
