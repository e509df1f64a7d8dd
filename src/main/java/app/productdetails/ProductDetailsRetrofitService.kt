package app.productdetails

import api.ShopService
import app.network.response.ResponseTransformer
import app.product.repository.ProductRepository
import com.renlelio.android.product_common.models.NewProductDetails
import io.reactivex.rxjava3.core.Single

/** Fetches a product's details by its id, or by a SKU id when the product id is empty. */
class ProductDetailsRetrofitService(private val shopService: ShopService) : ProductRepository {

    fun fetchProductDetails(productId: String, skuId: String): Single<ProductDetailsParser> =
        (if (productId.isNotEmpty()) shopService.getProduct(productId) else shopService.getProductBySku(skuId))
            .lift(ResponseTransformer(ProductDetailsParser(productId)))

    override fun getProductDetails(productId: String, skuId: String): Single<NewProductDetails> =
        fetchProductDetails(productId, skuId).map { it.productDetails }
}
