/*
 * Converts a SizeAndCellModel into a ColorSizeModel by handing it, paired with the product
 * details, to the interactor's ColorSizeMapper.
 */
package app.product.colorsize

import com.renlelio.android.product_common.models.ColorSizeModel
import com.renlelio.android.product_common.models.NewProductDetails
import com.renlelio.android.product_common.models.SizeAndCellModel
import io.reactivex.rxjava3.functions.Function

class ColorSizeModelTransformer(
    val productInteractor: ProductSizeInteractor,
    val productDetails: NewProductDetails
) : Function<Any, ColorSizeModel> {
    @Throws(Exception::class)
    override fun apply(o: Any): ColorSizeModel {
        val `in` = o as SizeAndCellModel
        val out = productInteractor.colorSizeMapper
            .transform(Pair(productDetails, `in`)) as ColorSizeModel?

        if (out == null) {
            // A null mapper result becomes an exception, which inside an Rx operator reaches
            // subscribers as an error.
            throw Exception("Something was null")
        }
        return out
    }
}
