package com.renlelio.android.pdp.presentation

import com.renlelio.android.fennoTia.presentation.FennoTiaBottomSheetDialogFragmentArgs
import com.renlelio.android.fennoTia.presentation.FennoTiaDialogFragmentArgs
import com.renlelio.android.pdp.domain.model.component_data.fennoTia.FennoTiaVariant
import com.renlelio.android.pdp.presentation.model.toRating
import app.util2.isTabletResource

internal class PdpScreenFennoTiaClick(private val receiver: PDPFragment) : Function1<FennoTiaVariant, Unit> {
	override fun invoke(it: FennoTiaVariant): Unit = with(receiver) {
		with(viewModel) {
			// The click is tracked even when the variant yields no rating and nothing opens.
			trackFennoTiaClicked()

			// A null rating from toRating ends the handler without navigating.
			it.toRating()?.let { fennoTia ->
				if (requireContext().isTabletResource) {
					val fennoTiaDialogFragmentArgs = FennoTiaDialogFragmentArgs(
						fennoTia = fennoTia,
						productCode = trackingProductId,
						ratingLabel = it.ratingLabel.orEmpty(),
						informationSheet = it.informationSheet.orEmpty(),
						buyingGuide = it.buyingGuide.orEmpty()
					)

					navigateToDestination(
						R.id.fennoTiaDialogFragment,
						fennoTiaDialogFragmentArgs.toBundle()
					)
				} else {
					val fennoTiaDialogFragmentArgs = FennoTiaBottomSheetDialogFragmentArgs(
						fennoTia = fennoTia,
						productCode = trackingProductId,
						ratingLabel = it.ratingLabel.orEmpty(),
						informationSheet = it.informationSheet.orEmpty(),
						buyingGuide = it.buyingGuide.orEmpty()
					)

					navigateToDestination(
						R.id.fennoTiaBottomDialogFragment,
						fennoTiaDialogFragmentArgs.toBundle()
					)
				}
			}
		}
	}
}
