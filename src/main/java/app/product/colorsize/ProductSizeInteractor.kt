/*
 * Builds the size list for a product as a chain of mappers: filter size specs, build models, sort,
 * insert headers, then wrap in a SizeAndCellModel.
 */
package app.product.colorsize

import app.analytics.helpers.SizeSpecBuilder
import app.analytics.helpers.SkuHelper
import mappers.ColorSizeMapper
import com.renlelio.android.product_common.models.NewProductDetails
import io.reactivex.rxjava3.core.Single

class ProductSizeInteractor(
    val sizeUtils: SizeSpecBuilder,
    val productUtils: SkuHelper,
    val colorSizeMapper: ColorSizeMapper,
) {

    /**
     * Written by SizeHeaderInserter and read later in the same chain by SizeAndCellModelFactory,
     * so that order must hold.
     */
    var sizeHeaderType = 0

    fun loadProductSizes(product: NewProductDetails) =
        Single.just(product)
            .map(SizeSpecFilter(this))
            .map(ProductSizeModelBuilder(this, product))
            .map(ProductSizeSorter(this))
            .map(SizeHeaderInserter(this))
            .map(SizeAndCellModelFactory(this))

}
