/*
 * Models the three outcomes of a stock check: location unavailable, a failure carrying its
 * Throwable, or a list of store UI models.
 */
package com.renlelio.android.instore.domain.check_stock

import app.checkstock.ui.UiCheckStoreModel

sealed class CheckStockResult {

    data object LocationUnavailableError : CheckStockResult() {
        override fun toString(): String {
            return "LocationUnavailableError"
        }
    }

    data class Error(val throwable: Throwable) : CheckStockResult()
    data class Success(
        val stores: List<UiCheckStoreModel>,
    ) : CheckStockResult()
}
