/*
 * Fetches one product by id through the repository's DAO. A missing product throws
 * IllegalArgumentException, which the wrapping Single delivers to subscribers as an error.
 */
package app.product

import com.renlelio.android.core.db.entities.Product
import java.util.concurrent.Callable

class ProductLookupCallable(val repository: ProductRepositoryImpl2, val productId: String) : Callable<Product> {

    override fun call(): Product {
        val product = repository.productDAO.fetchProduct(productId)
        if (product != null) {
            return product
        } else
            throw IllegalArgumentException("Cannot delete product with id = $productId. Not found")
    }
}
