/*
 * Unpacks a pair of product details and size data into the colour and size selector model, taking
 * the accordion title resource from the sizes and colour specs.
 */
package mappers

import app.analytics.helpers.OptionLabelResolver
import app.transform.ItemTransformer
import com.renlelio.android.product_common.models.ColorSizeModel
import com.renlelio.android.product_common.models.NewProductDetails
import com.renlelio.android.product_common.models.SizeAndCellModel
import kotlin.Pair

/**
 * Class for mapping product model to Selector model
 */
class ColorSizeMapper(private val colorAndSizeTitleProvider: OptionLabelResolver) : ItemTransformer<Any?, Any>() {
  override fun transform(item: Any?, context: Int, args: List<Any?>): Any {
    // Expects Pair(NewProductDetails, SizeAndCellModel) or null, and a cast throws on any other
    // types. A null pair gives a null product, an empty size list and a cell size of 0.
    val pair = item as Pair<*, *>?
    val sizeModel = pair?.second as SizeAndCellModel?
    val productDetails = pair?.first as NewProductDetails?

    return ColorSizeModel(
        product = productDetails,
        sizeData = sizeModel?.productSizeModels ?: listOf(),
        cellSize = sizeModel?.cellSize ?: 0,
        titleOfAccordionView = OptionLabelResolver.getLabelResId(sizeModel?.productSizeModels.orEmpty(), productDetails?.colourSpecs.orEmpty())
    )
  }
}
