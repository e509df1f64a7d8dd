package com.renlelio.android.fennoTia.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import fennotia.tracking.FennoTiaTrackerHolder
import fennotia.tracking.FennoTiaTrackerRef

class FennoTiaViewModel(
  val trackBuyingGuideClickUseCase: FennoTiaTrackerHolder,
  val trackInformationSheetClickUseCase: FennoTiaTrackerRef
) : ViewModel() {

  /**
   * Tracking runs in viewModelScope and is not awaited. It is cancelled if the ViewModel is
   * cleared before it completes.
   */
  fun onBuyingGuideClicked(productId: String) {
    viewModelScope.launch { trackBuyingGuideClickUseCase.runBuyingGuideClick(productId) }
  }

  fun onInformationSheetClicked(productId: String) {
    viewModelScope.launch { trackInformationSheetClickUseCase.runInformationSheetClick(productId) }
  }
}
