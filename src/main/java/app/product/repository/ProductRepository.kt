package app.product.repository

import com.renlelio.android.product_common.models.NewProductDetails
import io.reactivex.rxjava3.core.Single

/**
 * Product details for the colour and size pickers, with the given SKU as the current one.
 */
interface ProductRepository {
    fun getProductDetails(productId: String, skuId: String): Single<NewProductDetails>
}
