/*
 * Handles a tap on an outlet information item: it logs the click through the view model's tracker,
 * then emits a view effect that opens the clearance outlet section filled from the item.
 */
package com.renlelio.android.pdp.presentation

import android.net.Uri
import com.renlelio.android.pdp.data.network.dto.OutletInformationDto
import com.renlelio.android.pdp.domain.model.base.LayoutItem
import com.renlelio.android.productSectionDetail.domain.model.ProductSection
import app.productinfo.OutletReturnsInfo

public class ClearanceOutletClickAction(
  private val `$viewModel`: PDPViewModel,
  private val `$outletItem`: LayoutItem,
) : Function0<Unit> {
  public override fun invoke() {
    (`$outletItem` as OutletInformationDto).apply {
      // Tracks the click, then opens the clearance outlet section
      `$viewModel`.tracker.trackOutletInformationClick(`$viewModel`.trackingData)
      `$viewModel`.viewEffects.d(
        PDPViewModel.ViewEffect.OpenProductSection(ProductSection.CLEARANCE_OUTLET.apply
            {
          // The item's fields become the section's data; a link that fails to parse is printed and
          // passed on as null, so the section still opens.
          this.data = OutletReturnsInfo(title, header, body, certifiedLevel, certifiedDetail,
              try {
                Uri.parse(linkDestination)
              } catch (e: Exception) {
                e.printStackTrace()
                null
              }, linkLabel)
        })
      )
    }
  }
}
