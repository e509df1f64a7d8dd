/*
 * Declares product queries; saveProduct and fetchProduct combine the abstract delete, insert and
 * query calls into replace and read-once operations.
 */
package app.dao

import com.renlelio.android.core.db.entities.Product
import kotlinx.coroutines.flow.Flow

abstract class ProductDao {
  abstract fun observeProducts(): Flow<List<Product>>

  abstract fun queryProduct(code: String?): Product?

  abstract fun insertProduct(product: Product)

  abstract fun deleteByCode(code: String?)

  abstract fun deleteById(id: Long)

  open fun saveProduct(product: Product) {
    deleteById(product.id)
    insertProduct(product)
  }

  abstract fun clearProducts()

  /**
   * Reads the product and then deletes every row with that code, so a second call for the same
   * code returns null.
   */
  open fun fetchProduct(code: String?): Product? {
    val result: Product? = queryProduct(code)
    deleteByCode(code)
    return result
  }
}
