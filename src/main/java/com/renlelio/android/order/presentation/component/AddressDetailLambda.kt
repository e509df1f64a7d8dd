package com.renlelio.android.order.presentation.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.renlelio.android.order.network.response.vat.AddressDTO
import com.renlelio.android.preferencesettings.presentation.PreferenceSettingsViewModel
import preferencesettings.ui.ErrorContent

// Restarts either the address details or the complete content with updated changed flags.
class AddressDetailLambda(
  val changedFlags1: Int,
  val selector: Int,
  val arg: Any,
) : Function2<Composer, Int, Unit> {

  /**
   * The incoming changed value is ignored; the restart always uses changedFlags1 with bit 0 set,
   * passed through updateChangedFlags.
   */
  override fun invoke(composer: Composer, changed: Int) {
    // Selector 0 renders AddressDetails and any other value renders ErrorContent, so arg must
    // match or the cast throws ClassCastException.
    when (selector) {
      0 -> {
        AddressDetails(
          arg as AddressDTO,
          composer,
          updateChangedFlags(changedFlags1 or 1)
        )
      }

      else -> {
        ErrorContent(
          arg as PreferenceSettingsViewModel.ViewState.Complete,
          composer,
          updateChangedFlags(changedFlags1 or 1)
        )
      }
    }
  }
}
