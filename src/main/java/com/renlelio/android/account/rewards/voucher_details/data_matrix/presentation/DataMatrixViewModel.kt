/*
 * Builds the state for a voucher's Data Matrix screen once, when the view model is created. The
 * voucher comes from navigation arguments in the SavedStateHandle, and its number is encoded with
 * size 400. The result goes out through a read-only StateFlow that starts as Loading.
 */
package com.renlelio.android.account.rewards.voucher_details.data_matrix.presentation

import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import encoding.EncodeDataMatrixUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class DataMatrixViewModel @Inject constructor(
    state: SavedStateHandle,
    private val encodeDataMatrixUseCase: EncodeDataMatrixUseCase,
) : ViewModel() {
    private val voucherInfo: DataMatrixFragmentArgs =
        DataMatrixFragmentArgs.fromSavedStateHandle(state)

    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    init {
        // A voucher without a number, or one the writer rejects, shows the error state.
        val voucherNumber = voucherInfo.voucher.voucherNumber.orEmpty()
        // runCatching turns any exception from the encoder into Error with its message, or the
        // fallback text if that is null. This runs synchronously in init, so collectors normally
        // see Loaded or Error straight away.
        _uiState.value = runCatching { encodeDataMatrixUseCase(voucherNumber, DATA_MATRIX_SIZE) }
            .fold({ UiState.Loaded(voucherNumber, it) }, { UiState.Error(it.message ?: "Error generating bitmap") })
    }

    sealed class UiState {
        data object Loading : UiState()
        data class Loaded(val voucherNumber: String, val bitmap: Bitmap) : UiState()
        data class Error(val errorMessage: String = "Error generating bitmap") : UiState()
    }

    private companion object {
        const val DATA_MATRIX_SIZE = 400
    }
}
