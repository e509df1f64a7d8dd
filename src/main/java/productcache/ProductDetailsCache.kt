package productcache

import com.renlelio.android.product_common.models.NewProductDetails

/** Product details fetched by a scan, kept by product id for the screen that opens them. */
class ProductDetailsCache {
    val store = HashMap<String, NewProductDetails>()

    fun save(productId: String, productDetails: NewProductDetails) {
        store[productId] = productDetails
    }
}
