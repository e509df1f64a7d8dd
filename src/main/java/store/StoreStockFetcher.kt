/*
 * Loads a product's stock per branch and the nearby stores in parallel, then joins them into one
 * UiCheckStoreModel per store that has a matching stock entry. Each request result is wrapped in a
 * Result2, and onErrorReturn maps its errors to values. The combining function then rethrows any
 * error it finds. Stores are matched to stock through a JSON map from store id to branch number,
 * kept in store preferences.
 */
package store

import app.checkstock.ui.UiCheckStoreModel
import app.location.LocationProvider
import app.network.response.ResponseTransformer
import com.renlelio.android.core.models.store.Store
import com.renlelio.android.store.data.entity.StoreStock
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import mappers.StockErrorMapper
import store.interactor.StoreInteractor
import store.stock.StoreStockCallback

/**
 * Fetches store stock data and combines it with store information.
 * 
 * The stock and store requests are combined with zip. Errors of either
 * request are wrapped and rethrown when the results are combined.
 */
class StoreStockFetcher(
    val storeInteractor: StoreInteractor,
    val checkStoreMapper: CheckStoreMapper,
    val locationRepository: LocationProvider
) {
    
    fun fetchStoreStock(
        productCode: String,
        productSku: String,
        latitude: Double,
        longitude: Double,
        showOnlyWithStock: Boolean
    ): Single<List<UiCheckStoreModel>> {
        
        val bffRepository = storeInteractor.bffRepository
        // The SKU is passed before the code. The lifted response becomes a StoreStockCallback,
        // whose stocks are wrapped with no error.
        val rawStockFetch: Single<Result2<Array<StoreStock>>> = bffRepository.bffApi
            .getStock(productSku, productCode)
            .lift(ResponseTransformer(StoreStockCallback(bffRepository.gson)))
            .map(StoreStockResultMapper.resultMapper())
        
        val safeStockFetch = rawStockFetch.onErrorReturn(StockErrorMapper())
        
        // This is read once for the store request, and the UI models later read
        // isLocationAvailable again through checkStoreMapper.
        val hasLocation = locationRepository.isLocationAvailable
        val rawStoreList: Single<Result2<List<Store>>> = storeInteractor
            .fetchStores(latitude, longitude, hasLocation)
            .map(StoreListResultMapper.resultMapper())
        
        // A failed store request becomes an empty list carrying the error, which the zip function
        // below rethrows.
        val safeStoreList = rawStoreList.onErrorReturn(ErrorFallbackMapper())
        
        return Single.zip(
            safeStockFetch,
            safeStoreList,
            BiFunction { storeStockWrapper: Result2<Array<StoreStock>>, storeWrapper: Result2<List<Store>> ->
                storeStockWrapper.error?.let { throw RuntimeException(it) }
                // Stock errors are checked first, so if both requests fail, the stock error is the
                // one that fails the returned Single, wrapped in a RuntimeException.
                storeWrapper.error?.let { throw RuntimeException(it) }
                
                // With no error set, both values must be non-null, or the !! throws.
                val stores = storeWrapper.value!!
                val stocks = storeStockWrapper.value!!
                
                val result = mutableListOf<UiCheckStoreModel>()
                val preferences = checkStoreMapper.inStorePreferencesManager.preferences
                val storesIdsMap = preferences.getString("MAP_IDS_STORES", "")
                // This maps store id to branch number, and if parsing gives null, every store gets
                // a null branch number.
                val responseData = checkStoreMapper.parserUtils.fromJson<Map<String, String>>(storesIdsMap)
                
                for (store in stores) {
                    // A store absent from the map gets null here, so it can only match a stock
                    // whose branch number is null.
                    val branchNumber = responseData?.get(store.storeId)
                    
                    for (stock in stocks) {
                        if (stock.branchNumber == branchNumber) {
                            val productStock = stock.productStock
                            
                            // showOnlyWithStock chooses the available count over the display
                            // count.
                            val uiModel = if (productStock != null) {
                                UiCheckStoreModel(
                                    store,
                                    if (showOnlyWithStock) productStock.available else productStock.display,
                                    productStock.fixtured,
                                    productStock.sellingUnitOfMeasure,
                                    checkStoreMapper.locationRepository.isLocationAvailable,
                                    productStock.stockStatusMessage,
                                    branchNumber
                                )
                            } else {
                                // A matched branch without productStock still gets a row, filled
                                // with fixed placeholder values and branch "0".
                                UiCheckStoreModel(
                                    store,
                                    -1,
                                    -1,
                                    "U",
                                    checkStoreMapper.locationRepository.isLocationAvailable,
                                    "O in stock",
                                    "0"
                                )
                            }
                            
                            result.add(uiModel)
                            // Only the first matching stock counts for each store. Stores with no
                            // match produce no row, and the output keeps the store order.
                            break
                        }
                    }
                }
                
                result
            }
        )
    }
    
    /**
     * Carries either a value or an error, and both success mappers below leave error null.
     */
    class Result2<T>(val value: T?, val error: Throwable?)
    
    private class StoreStockResultMapper : Function<StoreStockCallback, Result2<Array<StoreStock>>> {
        override fun apply(storeStockWrapper: StoreStockCallback): Result2<Array<StoreStock>> {
            return Result2(storeStockWrapper.stocks, null)
        }
        
        companion object {
            fun resultMapper() = StoreStockResultMapper()
        }
    }
    
    private class StoreListResultMapper : Function<List<Store>, Result2<List<Store>>> {
        override fun apply(storeStock: List<Store>): Result2<List<Store>> {
            return Result2(storeStock, null)
        }
        
        companion object {
            fun resultMapper() = StoreListResultMapper()
        }
    }
}
