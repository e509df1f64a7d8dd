/*
 * Holds the mutable stock-only filter toggle, on by default, as one fixed-id list row.
 */
package app.checkstock.ui

import app.ui.stub.ViewTypes

data class UiShowOnlyWithStockModel(
    var isOnlyStoreWithStock: Boolean = true
) : ViewTypes(false) {
    override val type = "SHOW_NOW_ONLY_WITH_STOCK"
    override val adapterItemId = "SHOW_NOW_ONLY_WITH_STOCK"
}
