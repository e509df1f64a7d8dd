/*
 * The type code decides how target is cast: 0 expects an ItemSortAndFilterBinding, and any other
 * value expects a RatingsAndReviewsFragment. A mismatch throws ClassCastException at click time,
 * so the pairing is fixed when the listener is built.
 */
package com.renlelio.android.plp

import android.view.View
import com.renlelio.android.plp.databinding.ItemSortAndFilterBinding
import com.renlelio.android.review.presentation.RatingsAndReviewsFragment
import com.renlelio.android.review.presentation.ReviewBottomSheetArgs

/**
 * Click listener that either clears the sort-and-filter chips or opens the
 * review bottom sheet from a [RatingsAndReviewsFragment].
 */
class PlpClickListener(
	private val target: Any,
	private val type: Int
) : View.OnClickListener {
	override fun onClick(view: View) {
		when (type) {
			0 -> {
				target as ItemSortAndFilterBinding
				target.filterChipGroup.removeAllChips(false)
			}
			else -> {
				target as RatingsAndReviewsFragment

				// Both values are read at click time, so each click uses the fragment's current
				// values; the casts throw if a value is null or of another type.
				val webUrl = target.imageLoader.value as String
				val isAppFilterEnabled = target.featureEnabled.value as Boolean
				val args = ReviewBottomSheetArgs(webUrl, isAppFilterEnabled, "web", "APP", null, "pdp")
				target.navigateToAction(R.id.action_to_reviewBottomSheetFragment, args.toBundle())
			}
		}
	}
}
