/*
 * Implements the repository by wrapping each DAO call in an Action or Callable inside an Rx
 * source. The DAO is not touched until something subscribes, and each subscription runs the call
 * again. The product list comes directly from the DAO's observable flow.
 */
package app.product

import app.dao.ProductDao
import com.renlelio.android.core.db.entities.Product
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import kotlinx.coroutines.flow.Flow

class ProductRepositoryImpl2(val productDAO: ProductDao) : ProductRepository {

    override fun findById(productId: String) = SingleFromCallable(ProductLookupCallable(this, productId))

    override fun saveProduct(product: Product) = CompletableFromAction(ProductSaveAction(this, product))

    override fun clearProducts() = CompletableFromAction(ProductClearAction(this))

    override fun getAllProducts(): Flow<List<Product>> = productDAO.observeProducts()
}
