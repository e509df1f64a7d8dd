/*
 * Records clicks on the buying guide and the information sheet for a product by passing its id to
 * one of two tracking use cases. Each call starts a coroutine in viewModelScope and returns at
 * once, so callers never wait for tracking.
 */
package com.renlelio.android.fennoTia.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import fennotia.tracking.BuyingGuideClickUseCase
import fennotia.tracking.InformationSheetClickUseCase

class FennoTiaViewModel(
    private val buyingGuideClickUseCase: BuyingGuideClickUseCase,
    private val informationSheetClickUseCase: InformationSheetClickUseCase
) : ViewModel() {

    fun onBuyingGuideClicked(productId: String) {
        // Because it runs in viewModelScope, tracking that is still running is cancelled when the
        // view model is cleared.
        viewModelScope.launch {
            buyingGuideClickUseCase.track(productId)
        }
    }

    fun onInformationSheetClicked(productId: String) {
        viewModelScope.launch {
            informationSheetClickUseCase.track(productId)
        }
    }
}
