/*
 * Binds a product and its list index to a product click callback as a no-argument function.
 */
package app.productlist

import com.renlelio.android.product_common.models.RecommendedProduct

class ProductClickLambda(
    val onClick: (RecommendedProduct, Int) -> Unit,
    val product: RecommendedProduct,
    val index: Int
): Function0<Unit> {
    override fun invoke() {
        onClick(product, index)
    }
}
