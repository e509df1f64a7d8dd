/*
 * Handles a tap on a rating variant. It starts the tracking call, converts the variant to a
 * rating, and opens a dialog on tablet layouts or a bottom sheet otherwise. Both use the same
 * arguments: the rating, the tracking product id and three text fields.
 */
package com.renlelio.android.pdp.presentation

import com.renlelio.android.pdp.R
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import com.renlelio.android.fennoTia.presentation.FennoTiaBottomSheetDialogFragmentArgs
import com.renlelio.android.fennoTia.presentation.FennoTiaDialogFragmentArgs
import com.renlelio.android.pdp.domain.model.component_data.fennoTia.FennoTiaVariant
import com.renlelio.android.pdp.presentation.model.toRating
import app.util2.isTabletResource

internal class PdpScreenFennoTiaClick(private val receiver: PDPFragment) : Function1<FennoTiaVariant, Unit> {
	override fun invoke(it: FennoTiaVariant): Unit = with(receiver) {
		with(viewModel) {
			viewModelScope.launch { trackFennoTiaClicked() }

			// If toRating returns null, no dialog opens, but the tracking coroutine above has
			// already started.
			it.toRating()?.let { fennoTia ->
				if (requireContext().isTabletResource) {
					// Missing label, information sheet or buying guide text is passed as an empty
					// string, so the dialog arguments never hold null for these fields.
					val fennoTiaDialogFragmentArgs = FennoTiaDialogFragmentArgs(
						rating = fennoTia,
						productId = trackingProductId,
						ratingLabel = it.ratingLabel.orEmpty(),
						informationSheet = it.informationSheet.orEmpty(),
						buyingGuide = it.buyingGuide.orEmpty()
					)

					navigateToDestinationWithDefaults(
						R.id.fennoTiaDialogFragment,
						fennoTiaDialogFragmentArgs.toBundle()
					)
				} else {
					val fennoTiaDialogFragmentArgs = FennoTiaBottomSheetDialogFragmentArgs(
						rating = fennoTia,
						productId = trackingProductId,
						ratingLabel = it.ratingLabel.orEmpty(),
						informationSheet = it.informationSheet.orEmpty(),
						buyingGuide = it.buyingGuide.orEmpty()
					)

					navigateToDestinationWithDefaults(
						R.id.fennoTiaBottomDialogFragment,
						fennoTiaDialogFragmentArgs.toBundle()
					)
				}
			}
		}
	}
}
