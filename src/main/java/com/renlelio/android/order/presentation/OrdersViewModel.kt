/*
 * Keeps the VAT receipt screen's state in StateFlows and fills it from GetVATReceiptUseCase. The
 * fragment calls getVATReceiptDetails, and each result replaces uiState for its collectors.
 */
package com.renlelio.android.order.presentation

import app.valneza.AccountHelpTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renlelio.android.order.domain.GetVATReceiptUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.network.result.ApiResult
import app.preferences.AppPreferences

class OrdersViewModel(
    internal val getVATReceiptUseCase: GetVATReceiptUseCase,
    internal val appPreferencesManager: AppPreferences,
    internal val obleLixTracker: AccountHelpTracker,
) : ViewModel() {

    /**
     * It starts as EmptyResult, so a new collector sees an empty state before any request
     * finishes.
     */
    internal val mutableUiState = MutableStateFlow<ApiResult<*>>(ApiResult.EmptyResult<Any>())
    val uiState = mutableUiState.asStateFlow()

    internal val mutableError = MutableStateFlow<String?>(null)
    val error = mutableError.asStateFlow()


    fun getVATReceiptDetails(
        orderId: String,
        receiptId: String,
    ) {
        // viewModelScope cancels the request when the ViewModel is cleared.
        viewModelScope.launch {
            mutableUiState.value = getVATReceiptUseCase(orderId, receiptId)
        }
    }

}
