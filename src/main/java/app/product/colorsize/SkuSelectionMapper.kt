/*
 * Selects the SKU given by its display code on the loaded details, then zips those details with
 * the sizes loaded for them into a ColorSizeModel.
 */
package app.product.colorsize

import com.renlelio.android.product_common.models.ColorSizeModel
import com.renlelio.android.product_common.models.NewProductDetails
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class SkuSelectionMapper(
    val skuDisplayCode: String,
    val colorSizeFlow: ColorSizeFlow
) : Function<Any, Single<ColorSizeModel>> {
    override fun apply(o: Any): Single<ColorSizeModel> {
        val productDetails = o as NewProductDetails
        // Runs before loadProductSizes, whose steps read the details' current SKU.
        productDetails.updateProductSkuByDisplayCode(skuDisplayCode)
        return Single.zip(
            Single.just(productDetails),
            colorSizeFlow.productInteractor.loadProductSizes(productDetails),
            DetailsAndSizeCombiner(colorSizeFlow, productDetails)
        )
    }
}
