/*
 * Loads the credit options detail for a SKU into a state flow and sends a find-out-more tracking
 * event for the stored product id. getCreditOptionsDetail must run before trackOpenFindOutMore,
 * because the product id is lateinit.
 */
package com.renlelio.android.payment_plans.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renlelio.android.payment_plans.data.network.CreditOptionsDetailDTO
import com.renlelio.android.payment_plans.domain.use_case.GetCreditOptionsDetailUseCase
import com.renlelio.android.payment_plans.domain.use_case.analytic.TrackFindOutMoreClickUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.network.result.ApiResult

class CreditOptionsDetailViewModel(
    private val getCreditOptionsDetailUseCase: GetCreditOptionsDetailUseCase,
    private val trackFindOutMoreClickUseCase: TrackFindOutMoreClickUseCase,
) : ViewModel() {

    /**
     * Starts as EmptyResult, which the screen treats as loading until the use case returns.
     */
    private val mutableState: MutableStateFlow<ApiResult<CreditOptionsDetailDTO>> =
        MutableStateFlow(ApiResult.EmptyResult())
    val state = mutableState.asStateFlow()

    private lateinit var productId: String

    fun getCreditOptionsDetail(skuId: String, productId: String) {
        viewModelScope.launch {
            // The id is assigned inside the coroutine. Tracking before this launch has run reads
            // an uninitialized lateinit property and throws.
            this@CreditOptionsDetailViewModel.productId = productId
            mutableState.value = getCreditOptionsDetailUseCase.invoke(skuId = skuId)
        }
    }

    fun trackOpenFindOutMore() {
        viewModelScope.launch {
            trackFindOutMoreClickUseCase.invoke(productId)
        }
    }
}
