/*
 * Builds a ColorSizeModel from a SizeAndCellModel and the product details, choosing one of three
 * title strings from the colour count and whether any sizes exist.
 */
package app.product.colorsize

import com.renlelio.android.product_common.models.ColorSizeModel
import com.renlelio.android.product_common.models.NewProductDetails
import com.renlelio.android.product_common.models.SizeAndCellModel
import io.reactivex.rxjava3.functions.Function

class SizeAndCellToColorSizeMapper(
    val productDetails: NewProductDetails,
    val productInteractorHolder: ProductInteractorHolder
) : Function<Any, ColorSizeModel> {
    override fun apply(o: Any): ColorSizeModel {
        val model = o as SizeAndCellModel
        val trackingData = model.productSizeModels
        val colorSpecs = productDetails.colourSpecs
        val displayedSizeSpecs = model.cellSize
        val hasSeveralColours = colorSpecs.size > 1
        val hasSizes = trackingData.isNotEmpty()
        // Title string resource depends on whether colours and sizes are offered.
        val tracking = when {
            // Example: three colour specs and no sizes pick the first string; one colour with
            // sizes picks _3; two colours with sizes, or one colour with none, fall to _2.
            hasSeveralColours && !hasSizes ->
                R.string.size_and_cell_to_color_size_mapper_string

            !hasSeveralColours && hasSizes ->
                R.string.size_and_cell_to_color_size_mapper_string_3

            else ->
                R.string.size_and_cell_to_color_size_mapper_string_2

        }
        return ColorSizeModel(productDetails, trackingData, displayedSizeSpecs, tracking)
    }

}
