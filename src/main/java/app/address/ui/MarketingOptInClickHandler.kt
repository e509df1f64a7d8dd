package app.address.ui

import androidx.compose.runtime.MutableState

class MarketingOptInClickHandler(
  private val isMarketingPrefOptIn: MutableState<Boolean>,
  private val onOptIn: () -> Unit,
  private val marketingPrefOptInHasError: MutableState<Boolean>
) : Function0<Unit> {

  override fun invoke() {
    // If the Marketing Opt in is not specified, display an error
    if (isMarketingPrefOptIn.value) {
      // Proceeds only when the user has opted in.
      onOptIn()
    } else {
      // This handler never clears the flag.
      marketingPrefOptInHasError.value = true
    }
  }
}
