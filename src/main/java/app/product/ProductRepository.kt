/*
 * Declares product storage access. Lookup, save and clear return deferred Rx sources, while all
 * products are exposed as a coroutine Flow.
 */
package app.product

import com.renlelio.android.core.db.entities.Product
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import kotlinx.coroutines.flow.Flow

interface ProductRepository {

    fun findById(productId: String): SingleFromCallable<Product>

    fun clearProducts(): CompletableFromAction

    fun getAllProducts(): Flow<List<Product>>

    fun saveProduct(product: Product): CompletableFromAction
}
