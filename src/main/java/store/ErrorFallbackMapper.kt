package store

import com.renlelio.android.core.models.store.Store
import io.reactivex.rxjava3.functions.Function
import store.StoreStockFetcher.Result2

/** Maps an error to a wrapper holding an empty store list and the error. */
class ErrorFallbackMapper : Function<Throwable, Result2<List<Store>>> {
    
    /**
     * This never rethrows; the error travels inside the result so the zip combiner can inspect it.
     */
    override fun apply(error: Throwable): Result2<List<Store>> {
        return Result2(emptyList(), error)
    }
}
