/*
 * Sorts the size models by their natural order, but only when at least one description is exactly
 * Junior or Adult; otherwise the order stays as built.
 */
package app.product.colorsize

import com.renlelio.android.product_common.models.ProductSizeModel
import java.util.Collections
import io.reactivex.rxjava3.functions.Function

class ProductSizeSorter(val productInteractor: ProductSizeInteractor) :
    Function<Any, List<ProductSizeModel>> {
    override fun apply(o: Any): List<ProductSizeModel> {
        val out = o as List<ProductSizeModel>
        var isJuniorAdult = false
        for (i in out.indices) {
            if (out[i].sizeDescription == "Junior" || out[i].sizeDescription == "Adult") {
                isJuniorAdult = true
                break
            }
        }

        if (isJuniorAdult) {
            // Sorts the incoming list itself and returns that same list.
            Collections.sort<ProductSizeModel>(out)
        }
        return out
    }
}
