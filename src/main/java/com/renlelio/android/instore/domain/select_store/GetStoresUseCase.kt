package com.renlelio.android.instore.domain.select_store

import kotlinx.coroutines.rx3.await
import app.ui.model.UiSelectStoreModel

class GetStoresUseCase(private val selectStoreInterActor: SelectStoreInterActor) {
    /**
     * Suspends until the store list arrives; a failure in the Rx source is thrown from await.
     */
    suspend operator fun invoke(): List<UiSelectStoreModel> {
        // Stores are looked up around fixed coordinates in central London
        return selectStoreInterActor.storeInteractor.fetchStores(51.50998, -0.1337, false)
            .map(StoreSelectionMapper(selectStoreInterActor)).await()
    }
}
