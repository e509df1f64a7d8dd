/*
 * Applies a chosen colour spec to product details and updates the selected SKU, then notifies
 * listeners through onSkuUpdated.
 */
package app.lazy.keys

import com.renlelio.android.product_common.models.ColourSpec
import com.renlelio.android.product_common.models.NewProductDetails
import app.analytics.helpers.SkuHelper

class ColourSpecSelector (
    private val productUtils: SkuHelper
) {

    var onSkuUpdated: () -> Unit = { }

    fun selectColourSpec(
        colourSpec: ColourSpec,
        productDetails: NewProductDetails
    ) {
        // Find a SKU with this colour spec and current size.
        productDetails.setSelectedColourSpec(colourSpec)
        val skus = productDetails.skus
        val previouslySelectedSize = productDetails.currentSize
        var sku = SkuHelper.findSkuGranular(skus, colourSpec, previouslySelectedSize)
        // No SKU matches both this colour and the current size, so take any SKU of this colour and
        // drop the size.
        if (sku == null) {
            sku = SkuHelper.findSkuGranular(productDetails.skus, colourSpec, null)
            // Reset the selected size
            productDetails.currentSize = null
        }
        // When neither search finds a SKU, currentSku keeps its old value, yet onSkuUpdated still
        // fires.
        if (sku != null) {
            productDetails.currentSku = sku
        }
        onSkuUpdated()
    }
}
