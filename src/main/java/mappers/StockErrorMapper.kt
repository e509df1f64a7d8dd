package mappers

import com.renlelio.android.store.data.entity.StoreStock
import io.reactivex.rxjava3.functions.Function
import store.StoreStockFetcher.Result2

/** Maps an error of the stock request to a wrapper holding no stock and the error. */
class StockErrorMapper : Function<Throwable, Result2<Array<StoreStock>>> {
    override fun apply(error: Throwable): Result2<Array<StoreStock>> = Result2(emptyArray(), error)
}
