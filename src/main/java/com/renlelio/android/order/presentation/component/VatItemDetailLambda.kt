package com.renlelio.android.order.presentation.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.renlelio.android.order.network.response.vat.VATItemDTO
import com.renlelio.android.preferencesettings.presentation.PreferenceSettingsViewModel
import preferencesettings.ui.LoadedContent

// Restarts either the VAT item row or the personalise content with updated changed flags.
class VatItemDetailLambda(
  val changedFlags1: Int,
  val selector: Int,
  val arg: Any,
) : Function2<Composer, Int, Unit> {

  /**
   * The incoming changed value is ignored; the restart always uses changedFlags1 with bit 0 set,
   * passed through updateChangedFlags.
   */
  override fun invoke(composer: Composer, changed: Int) {
    // Selector 0 renders VATItemRow and any other value renders LoadedContent, so arg must match
    // or the cast throws ClassCastException.
    when (selector) {
      0 -> {
        VATItemRow(
          arg as VATItemDTO,
          composer,
          updateChangedFlags(changedFlags1 or 1)
        )
      }

      else -> {
        LoadedContent(
          arg as PreferenceSettingsViewModel.ViewState.Personalise,
          composer,
          updateChangedFlags(changedFlags1 or 1)
        )
      }
    }
  }
}
