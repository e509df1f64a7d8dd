/*
 * Unwraps parsed product details inside an Rx chain. A non-empty fault message becomes an
 * ApiException, which sends the chain to its error path. Only an empty fault message lets
 * productDetails through.
 */
package app.wishlist

import app.account2.ErrorResponse
import app.productdetails.ProductDetailsParser
import com.renlelio.android.core.network.ApiException
import com.renlelio.android.product_common.models.NewProductDetails
import io.reactivex.rxjava3.functions.Function

object ProductDetailsExtractor : Function<ProductDetailsParser, NewProductDetails> {
    override fun apply(res: ProductDetailsParser): NewProductDetails {
        if (res.faultMessage.isNotEmpty()) throw ApiException(
            ErrorResponse(
                res.faultMessage
            )
        )
        return res.productDetails
    }
}
