package app.product.colorsize

import com.renlelio.android.product_common.models.ColorSizeModel
import com.renlelio.android.product_common.models.NewProductDetails
import io.reactivex.rxjava3.core.Single as p_2
import io.reactivex.rxjava3.functions.Function as g_2

class SkuSelectionMapper(
    val skuDisplayCode: String,
    val colorSizeFlow: ColorSizeFlow
) : g_2<Any, p_2<ColorSizeModel>> {
    override fun apply(o: Any): p_2<ColorSizeModel> {
        val productDetails = o as NewProductDetails
        // Runs before loadProductSizes, because SizeSpecFilter builds sizes from currentSku of
        // these same details.
        productDetails.updateProductSkuByDisplayCode(skuDisplayCode)
        return p_2.zip(
            p_2.just(productDetails),
            colorSizeFlow.productInteractor.loadProductSizes(productDetails),
            DetailsAndSizeCombiner(colorSizeFlow, productDetails)
        )
    }
}
