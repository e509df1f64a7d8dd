/*
 * Bundles the store rows, the optional colour-and-size attributes and the stock-only toggle into
 * one value.
 */
package app.checkstock.ui

import com.renlelio.android.product_common.models.ColorSizeModel

data class UiCompositeCheckStockModelList(
    val uiStoreModels: List<UiCheckStoreModel>,
    val uiAttributesModel: ColorSizeModel?,
    val uiShowOnlyWithStockModel: UiShowOnlyWithStockModel
)
