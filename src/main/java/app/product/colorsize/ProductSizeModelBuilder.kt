/*
 * Flattens the filtered size specs into ProductSizeModel entries, keeping only sizes that report
 * an availability, and tags each entry with the size headline of the matching SKU in the current
 * colour.
 */
package app.product.colorsize

import app.analytics.helpers.SkuHelper
import com.renlelio.android.product_common.models.ColourSpec
import com.renlelio.android.product_common.models.NewProductDetails
import com.renlelio.android.product_common.models.NewSkuGranular
import com.renlelio.android.product_common.models.ProductSizeModel
import com.renlelio.android.product_common.models.SizeSpec
import io.reactivex.rxjava3.functions.Function

class ProductSizeModelBuilder(val productInteractor: ProductSizeInteractor, val productDetails: NewProductDetails?) :
    Function<Any, List<ProductSizeModel>> {
    override fun apply(o: Any): List<ProductSizeModel> {
        val specFilterOutput = o as List<SizeSpec>
        val modelList: MutableList<ProductSizeModel> = ArrayList<ProductSizeModel>()
        for (h in specFilterOutput.indices) {
            val sizes = specFilterOutput[h].sizesList
            if (sizes != null) {
                for (i in sizes.indices) {
                    val size = sizes[i]
                    val availability =sizes[i].availability
                    // Sizes with null or empty availability are dropped entirely.
                    if (availability != null && availability.length > 0) {
                        // Every model built here uses view type 10001.
                        val model: ProductSizeModel = ProductSizeModel(
                            10001, size
                        )
                        // Added before juniorOrAdult is set; the list holds the same object, so
                        // the later assignment still shows.
                        modelList.add(model)
                        var skuList: List<NewSkuGranular>? = null
                        var colour: ColourSpec? = null
                        // Without details or a current SKU, the lookup gets a null SKU list and a
                        // null colour.
                        if (productDetails != null) {
                            skuList = productDetails.skus
                            val currentSku: NewSkuGranular? = productDetails.currentSku
                            if (currentSku != null) {
                                colour = currentSku.colourSpec
                            }
                        }
                        val sku: NewSkuGranular? = SkuHelper
                            .findSkuGranular(skuList, colour, size)
                        // No matching SKU or no headline leaves an empty string, which matches
                        // neither Junior nor Adult downstream.
                        val juniorOrAdult: String = sku?.sizeHeadline ?: ""
                        model.juniorOrAdult = juniorOrAdult
                    }
                }
            }
        }
        return modelList
    }
}
