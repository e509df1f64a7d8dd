/*
 * Binds a product and its list index to a destination callback as a no-argument function. Invoking
 * it builds a PRODUCT Destination from the product's id and custom event id, then passes it on
 * with the index.
 */
package app.productlist

import com.renlelio.android.core.models.destination.ContentType
import com.renlelio.android.core.models.destination.Destination
import com.renlelio.android.product_common.models.RecommendedProduct

class ProductDestinationLambda(
        val onClick: (Destination, Int) -> Unit,
        val product: RecommendedProduct,
        val index: Int
) : Function0<Unit> {

    override fun invoke() {
        onClick(
                Destination(
                        ContentType.PRODUCT,
                        product.id,
                        customEventID = product.customEventID,
                ),
                index
        )
    }
}
