/*
 * Maps a SizeAndCellModel from the size pipeline to a ColorSizeModel for fixed product details,
 * with the title chosen by ColorSizeFlow.resolveTitle from the sizes and the colour count.
 */
package app.product.colorsize

import com.renlelio.android.product_common.models.ColorSizeModel
import com.renlelio.android.product_common.models.NewProductDetails
import com.renlelio.android.product_common.models.SizeAndCellModel
import io.reactivex.rxjava3.functions.Function

class ColorSizeModelMapper(
    val colorSizeFlow: ColorSizeFlow, val productDetails: NewProductDetails
) : Function<Any, ColorSizeModel> {
    override fun apply(o: Any): ColorSizeModel {
        // Any other input type throws ClassCastException.
        val model = o as SizeAndCellModel
        val trackingData = model.productSizeModels
        val displayedSizeSpecs = model.cellSize
        val tracking = colorSizeFlow
            .resolveTitle(model.productSizeModels, productDetails.colourSpecs)
        return ColorSizeModel(productDetails, trackingData, displayedSizeSpecs, tracking)
    }
}
