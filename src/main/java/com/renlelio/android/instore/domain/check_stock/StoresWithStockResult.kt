/*
 * The outcome of looking up stores that hold stock: the stores as view items, or the failure.
 */
package com.renlelio.android.instore.domain.check_stock

import app.ui.stub.ViewTypes

sealed class StoresWithStockResult {
    data class StoresWithStock(val stores: List<ViewTypes>) : StoresWithStockResult() {}
    data class Error(val throwable: Throwable) : StoresWithStockResult()
}
