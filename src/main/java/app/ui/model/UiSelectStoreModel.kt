/*
 * Wraps a store and its selection flag as a list item keyed by storeId.
 */
package app.ui.model

import app.ui.stub.ViewTypes
import com.renlelio.android.core.models.store.Store

data class UiSelectStoreModel(
    val store: Store,
    val selected: Boolean
) : ViewTypes(true) {
    override val type: String = "SELECT_STORE_ITEM"
    override val adapterItemId: String = store.storeId
}
