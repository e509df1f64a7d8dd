/*
 * Flattens one UiCompositeCheckStockModelList into ordered rows: a UiHeaderModel from the product,
 * the attributes model when colours or sizes offer a choice, the stock toggle, then the stores or
 * an empty-state stub. The toggle is both a row and the filter on stores, and position and items
 * are ignored.
 */
package store

import app.analytics.helpers.SkuHelper
import app.checkstock.ui.UiCompositeCheckStockModelList
import app.checkstock.ui.UiHeaderModel
import app.transform.ItemTransformer
import app.ui.stub.StubUiModel

/**
 * Transforms data for stock list display.
 * 
 * Handles single product and bundle products. For bundles,
 * uses bundle product images instead of regular product image.
 */
class StockListTransformer(
    val productUtils: SkuHelper
) : ItemTransformer<Any?, Any>() {

    override fun transform(
        item: Any?,
        position: Int,
        items: List<Any?>
    ): Any? {
        val model = item as UiCompositeCheckStockModelList?
        val result = mutableListOf<Any>()

        model?.uiAttributesModel?.let { attrModel ->
            attrModel.product?.let { product ->
                val images = if (product.isBundle) {
                    product.bundleProducts.map { it.imageUrl }
                } else {
                    product.currentSku.media.images.urls.toMutableList().apply {
                        // The SKU images are copied so that product-level images fill in when the
                        // SKU has none: no SKU URLs plus product URLs [a, b] gives [a, b], and a
                        // becomes the header image.
                        ifEmpty { addAll(product.media.images.urls) }
                    }
                }

                val languageCode = images.firstOrNull() ?: ""
                val promoLabel = productUtils.matchesConfiguredPattern(
                    product.code, 
                    product.isStoreOnly
                )
                result.add(
                    UiHeaderModel(
                        product.currentSku.skuTitle,
                        languageCode,
                        product.currentSku.size,
                        product.currentSku.color,
                        promoLabel
                    )
                )
            }
            // return@let leaves just this block, so a missing product or sizeData only skips the
            // attributes row.
            val product = attrModel.product ?: return@let
            val colorSizes = attrModel.sizeData ?: return@let
            
            // One colour spec and one size entry add nothing, while two colours with one size add
            // the row.
            if (product.colourSpecs.size > 1 || colorSizes.size > 1) {
                result.add(attrModel)
            }

        }

        model?.uiShowOnlyWithStockModel?.let(result::add)

        val stores = model?.uiStoreModels ?: emptyList()
        val toggleModel = model?.uiShowOnlyWithStockModel
        // Without a toggle, or with the toggle on, only stores whose available count is above zero
        // stay: availability [3, 0] keeps one store.
        val filteredStores = if (toggleModel == null || toggleModel.isOnlyStoreWithStock) {
            stores.filter { it.available > 0 }
        } else {
            stores
        }

        if (filteredStores.isEmpty()) {
            result.add(StubUiModel("SHOP_STOCK_EMPTY_STORES", false))
        } else {
            result.addAll(filteredStores)
        }

        return result
    }
}
