/*
 * Joins the product details and the SizeAndCellModel emitted by Single.zip into one
 * ColorSizeModel, titled via ColorSizeFlow.resolveTitle.
 */
package app.product.colorsize

import com.renlelio.android.product_common.models.ColorSizeModel
import com.renlelio.android.product_common.models.NewProductDetails
import com.renlelio.android.product_common.models.SizeAndCellModel
import io.reactivex.rxjava3.functions.BiFunction

class DetailsAndSizeCombiner(
    val sizeMapper: ColorSizeFlow,
    val productDetails: NewProductDetails
) : BiFunction<Any, Any, ColorSizeModel> {
    override fun apply(o: Any, o1: Any): ColorSizeModel {
        val details = o as NewProductDetails
        val model = o1 as SizeAndCellModel
        val trackingData = model.productSizeModels
        val displayedSizeSpecs = model.cellSize
        // The title reads colour specs from the constructor's details, while the model carries the
        // zipped ones; SkuSelectionMapper passes the same object to both.
        val tracking = sizeMapper
            .resolveTitle(model.productSizeModels, productDetails.colourSpecs)
        return ColorSizeModel(details, trackingData, displayedSizeSpecs, tracking)
    }
}
