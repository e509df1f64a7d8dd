package product.sizes

import app.analytics.helpers.SizeSpecBuilder
import app.analytics.helpers.SkuHelper
import com.renlelio.android.product_common.models.ColourSpec
import com.renlelio.android.product_common.models.NewProductDetails
import com.renlelio.android.product_common.models.ProductSizeModel

/**
 * Handles selection of colour and size and their configurations
 */
class ProductSelectionController(private val productUtils: SkuHelper, private val sizeUtils: SizeSpecBuilder) {

    /**
     * Runs after every colour or size selection whose details are non-null.
     */
    var selectionChangedCallback: () -> Unit = {}
    val sizeResetCallback: () -> Unit = {}

    /**
     * Null details do nothing. If no SKU matches the new colour and current size, the size is
     * cleared, sizeResetCallback fires and a SKU found for the new colour alone becomes current.
     */
    fun selectColour(colourSpec: ColourSpec, currentDetails: NewProductDetails?) {
        val details = currentDetails
        details?.setSelectedColourSpec(colourSpec)
        if (details != null) {
            val skus = details.skus
            val rawSize = details.currentSize
            var foundSku = SkuHelper.findSkuGranular(skus, colourSpec, rawSize)
            if (foundSku == null) {
                foundSku = SkuHelper.findSkuGranular(details.skus, colourSpec, null)
                details.currentSize = null
                sizeResetCallback.invoke()
            }

            // When no SKU matched, the previous SKU stays current.
            if (foundSku != null) {
                details.currentSku = foundSku
            }
            // Still non-null here only when a SKU matched the current size, because otherwise the size is cleared above.
            if (details.currentSize != null) {
                details.currentSize = sizeUtils.findSizeForSku(details, details.currentSku)
            }
            selectionChangedCallback()
        }
    }

    /**
     * The size is stored before the lookup, so the SKU search uses the new size. Null details do
     * nothing.
     */
    fun selectSize(sizeModel: ProductSizeModel, currentDetails: NewProductDetails?) {
        val details = currentDetails
        details?.currentSize = sizeModel.size
        details?.updateProductFeatureWithSize()

        if (details != null) {
            val skus = details.skus
            val selectedColourSpec = details.selectedColourSpec
            val rawSize = details.currentSize
            val foundSku = SkuHelper.findSkuGranular(skus, selectedColourSpec, rawSize)

            // When no SKU matched, the previous SKU stays current.
            if (foundSku != null) {
                details.currentSku = foundSku
            }

            // Replaces the size with the one sizeUtils finds for the current SKU.
            if (details.currentSize != null) {
                details.currentSize = sizeUtils.findSizeForSku(details, details.currentSku)
            }
            selectionChangedCallback()
        }
    }
}
