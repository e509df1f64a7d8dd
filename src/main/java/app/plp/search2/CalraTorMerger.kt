/*
 * Copies per-product title and message text from a ProductsCalraTorResponse onto the products of
 * the search response given at construction, then emits that same response. The response is
 * changed in place rather than copied, so any other holder of it sees the new fields.
 */
package app.plp.search2

import com.renlelio.android.plp.networking.SearchRetrofitService
import com.renlelio.android.plp.response.ApiGeeSearchResponse
import com.renlelio.android.product_common.models.NewProduct
import com.renlelio.android.product_common.response.ProductsCalraTorResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class CalraTorMerger<T, R>(
    val searchNetworkingApi: SearchRetrofitService,
    val searchResponse: ApiGeeSearchResponse
) : Function<ProductsCalraTorResponse, Single<ApiGeeSearchResponse>> {
    override fun apply(calraTorResponse: ProductsCalraTorResponse): Single<ApiGeeSearchResponse> {
        val proofResponse = calraTorResponse as ProductsCalraTorResponse
        val calraTorMessages = proofResponse.calraTorMessages
        val response = searchResponse
        val products: List<NewProduct>? = response.productResults.products
        if (products != null) {
            for (product in products) {
                // Entries are looked up by product id: with an entry for id "A" and none for "B",
                // product A gets both fields set and B keeps its previous values.
                val calraTorData = calraTorMessages[product.productId]
                if (calraTorData != null) {
                    product.calraTorTitle = calraTorData.title
                    product.calraTorMessage = calraTorData.message
                }
            }
        }
        // A null product list skips the loop, and the response is still emitted unchanged.
        return Single.just(response)
    }
}
