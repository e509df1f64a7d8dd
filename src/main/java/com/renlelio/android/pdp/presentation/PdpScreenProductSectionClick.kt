/*
 * Handles a tap on a product section row. The view model resolves the section into a row item; a
 * null result means nothing happens. Delivery sections get an extra tracking call. The row item's
 * product id, code, sku id and index then go to a detail dialog on tablets or a bottom sheet on
 * phones.
 */
package com.renlelio.android.pdp.presentation

import com.renlelio.android.pdp.R
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import app.util2.isTabletResource
import com.renlelio.android.productSectionDetail.domain.model.ProductSection
import com.renlelio.android.productSectionDetail.presentation.ProductSectionDetailBottomSheetDialogFragmentArgs
import com.renlelio.android.productSectionDetail.presentation.ProductSectionDetailDialogFragmentArgs

internal class PdpScreenProductSectionClick(private val receiver: PDPFragment) : Function1<ProductSection, Unit> {
	override fun invoke(it: ProductSection): Unit = with(receiver) {
		with(viewModel) {
			// The row item supplies the product, code, sku and index for the destination, so no
			// local state is read here.
			onRowItemClick(
				productSection = it,
				false
			)?.let { actionRowItem ->
				if (it == ProductSection.DELIVERY) {
					with(viewModel) {
						viewModelScope.launch { trackOpenDeliveryHighlight() }
					}
				}

				// The two destinations take the same fields, and the section is passed by its
				// value rather than as the enum itself.
				if (requireContext().isTabletResource) {
					val productSectionDetailDialogFragmentArgs = ProductSectionDetailDialogFragmentArgs(
						productSection = it.value,
						productId = actionRowItem.productId,
						productCode = actionRowItem.productCode,
						skuId = actionRowItem.skuId,
						index = actionRowItem.index
					)

					navigateToDestinationWithDefaults(
						R.id.productSectionDetailDialogFragment,
						productSectionDetailDialogFragmentArgs.toBundle()
					)
				} else {
					val productSectionDetailBottomSheetDialogFragmentArgs = ProductSectionDetailBottomSheetDialogFragmentArgs(
						productSection = it.value,
						productId = actionRowItem.productId,
						productCode = actionRowItem.productCode,
						skuId = actionRowItem.skuId,
						index = actionRowItem.index
					)

					navigateToDestinationWithDefaults(
						R.id.productSectionDetailBottomDialogFragment,
						productSectionDetailBottomSheetDialogFragmentArgs.toBundle()
					)
				}
			}
		}
	}
}
