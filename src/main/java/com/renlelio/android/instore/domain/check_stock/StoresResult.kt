/*
 * Holds either the fetched store list or the throwable that stopped the fetch.
 */
package com.renlelio.android.instore.domain.check_stock

import app.checkstock.ui.UiCheckStoreModel

sealed class StoresResult {
    data class Success(val stores: List<UiCheckStoreModel>) : StoresResult()
    data class Error(val throwable: Throwable) : StoresResult()
}
