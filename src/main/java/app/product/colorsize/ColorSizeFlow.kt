/*
 * Loads a product's details for a chosen SKU and turns them, through ProductSizeInteractor's size
 * pipeline, into a ColorSizeModel. It also picks the title resource that names which choices the
 * product offers. The open resolveTitle is called back by DetailsAndSizeCombiner and
 * ColorSizeModelMapper.
 */
package app.product.colorsize

import app.analytics.helpers.OptionLabelResolver
import app.product.repository.ProductRepository
import com.renlelio.android.product_common.models.CellItemModel
import com.renlelio.android.product_common.models.ColorSizeModel
import com.renlelio.android.product_common.models.ColourSpec
import com.renlelio.android.product_common.models.NewProductDetails
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap

open class ColorSizeFlow(
    val productInteractor: ProductSizeInteractor,
    val productRepository: ProductRepository,
    val colorAndSizeTitleProvider: OptionLabelResolver,
) {

    /**
     * The details Single feeds SkuSelectionMapper, which selects the SKU and zips the sizes in.
     */
    fun loadProductColorSize(productId: String, productSkuId: String): SingleFlatMap<NewProductDetails, ColorSizeModel> {
        return SingleFlatMap(
            productRepository.getProductDetails(productId, productSkuId),
            SkuSelectionMapper(productSkuId, this)
        )
    }

    /**
     * Example: two sizes and one colour spec give label_size; no sizes and one colour fall to the
     * else branch and give label_size_and_color.
     */
    open fun resolveTitle(sizeData: List<CellItemModel>, colorSpecs: List<ColourSpec>): Int {
        val hasSeveralColours = colorSpecs.size > 1
        val tracking = when {
            sizeData.isNotEmpty() && hasSeveralColours -> R.string.label_size_and_color

            sizeData.isNotEmpty() -> R.string.label_size

            hasSeveralColours -> R.string.label_color

            else -> R.string.label_size_and_color
        }
        return tracking
    }

}
