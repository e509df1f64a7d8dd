/*
 * Holds one store's stock figures and display options as a list row. The row's adapter id is that
 * store's id.
 */
package app.checkstock.ui

import app.ui.stub.ViewTypes
import com.renlelio.android.core.models.store.Store

data class UiCheckStoreModel(
    val store: Store,
    val available: Int,
    val fixtured: Int,
    val unitOfMeasure: String?,
    val isShowMiles: Boolean,
    val stockStatusMessage: String?,
    val branchNumber: String?
) : ViewTypes(true) {
    override val type = "CHECK_STORE_ITEM"
    /**
     * Two rows for the same store share this id.
     */
    override val adapterItemId: String = store.storeId
}
