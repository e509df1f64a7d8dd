/*
 * Groups the store-selection collaborators: GetStoresUseCase fetches stores through
 * storeInteractor, and StoreSelectionMapper reads the selected store through selectStoreMapper.
 */
package com.renlelio.android.instore.domain.select_store

import app.instore.InStorePreferencesHolder
import app.prefs.StorePreferences
import store.interactor.StoreInteractor

class SelectStoreInterActor(
     val storeInteractor: StoreInteractor,
     val inStorePreferencesManager: StorePreferences,
     val selectStoreMapper: InStorePreferencesHolder
)
