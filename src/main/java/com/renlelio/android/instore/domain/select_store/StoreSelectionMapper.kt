/*
 * Converts a fetched Store list into UiSelectStoreModel rows, marking the row whose storeId equals
 * the currently selected store's; GetStoresUseCase applies it as an RxJava map function.
 */
package com.renlelio.android.instore.domain.select_store

import com.renlelio.android.core.models.store.Store
import io.reactivex.rxjava3.functions.Function
import app.ui.model.UiSelectStoreModel

class StoreSelectionMapper(
    private val dependencies: SelectStoreInterActor
) : Function<List<Store>, List<UiSelectStoreModel>>{
    override fun apply(stores: List<Store>): List<UiSelectStoreModel> {
        val mapper = dependencies.selectStoreMapper
        return stores.map { store ->
            val selectedStore = mapper.inStorePreferencesManager.getSelectedStore()
            UiSelectStoreModel(
                store,
                store.storeId == selectedStore?.storeId
            )
        }
    }
}
