/*
 * Loads the store list as soon as the view model is created and publishes it through a state flow
 * that starts in the progress state. A failed load switches the state to an error that carries the
 * exception and a runnable for retrying the load. Choosing a row saves the store to preferences as
 * JSON, or removes the saved store when given null. It then republishes the cached rows with the
 * selection marked, so a selection only shows once a load has succeeded.
 */
package com.renlelio.android.instore.presentation.select_store

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account2.PreferencesBase
import app.ui.model.UiSelectStoreModel
import app.util2.toJson2
import com.renlelio.android.core.models.store.Store
import com.renlelio.android.instore.domain.select_store.GetStoresUseCase
import com.renlelio.android.instore.domain.select_store.SelectStoreInterActorHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SelectStoreViewModel(
    val getStoresUseCase: GetStoresUseCase,
    val setSelectedStoreUseCase: SelectStoreInterActorHolder
) : ViewModel() {
    sealed class SelectStoreUiState {
        data object ShowProgress : SelectStoreUiState()

        data class Error(val throwable: Throwable?, val runnable: Runnable?) : SelectStoreUiState()

        data class ShowStores(val rowTypes: List<UiSelectStoreModel>) : SelectStoreUiState()
    }

    /**
     * Cache of the last loaded rows that whenRowSelected rebuilds state from; it stays empty until
     * getStores succeeds.
     */
    val rows = ArrayList<UiSelectStoreModel>()
    val state: MutableStateFlow<SelectStoreUiState> = MutableStateFlow(SelectStoreUiState.ShowProgress)

    init {
        getStores()
    }

    fun getStores() {
        viewModelScope.launch {
            try {
                val selectedStores = getStoresUseCase()
                // Clearing first means a repeated load, such as a retry, replaces the rows instead
                // of appending to them.
                rows.clear()
                rows.addAll(selectedStores)
                state.value = SelectStoreUiState.ShowStores(selectedStores)
            } catch (ex: Throwable) {
                // The caught exception itself is passed on, so the failure is kept.
                state.value = SelectStoreUiState.Error(ex, SelectStoreGetStoresRunnable(this@SelectStoreViewModel))
            }
        }
    }

    fun whenRowSelected(selectedStore: Store?) {
        viewModelScope.launch {
            // Locking on this shared preferences object keeps the edit below from interleaving
            // with other code that locks on the same object.
            val preferences: PreferencesBase = setSelectedStoreUseCase.selectStoreInterActor.inStorePreferencesManager
            // Persist the chosen store, or clear it when none is given.
            synchronized(preferences) {
                val editor = preferences.preferences.edit()
                if (selectedStore != null) {
                    editor.putString("selected_store", preferences.gson.toJson2(selectedStore))
                } else {
                    editor.remove("selected_store")
                }
                editor.apply()
            }

            state.value = SelectStoreUiState.ShowStores(
                rowTypes = rows.map {
                    // Every row is copied, so a previous choice is cleared. With rows A, B and C
                    // and B selected, only B gets selected = true.
                    it.copy(selected = it.store == selectedStore)
                }
            )
        }
    }
}
