/*
 * Sets the product's savedTime to the current time, which changes the passed object, then saves it
 * through the DAO.
 */
package app.product

import com.renlelio.android.core.db.entities.Product
import io.reactivex.rxjava3.functions.Action
import java.util.Date

class ProductSaveAction(val repository: ProductRepositoryImpl2, val product: Product) : Action {

    override fun run() = repository.productDAO.run {
        product.savedTime = Date()
        saveProduct(product)
    }
}
