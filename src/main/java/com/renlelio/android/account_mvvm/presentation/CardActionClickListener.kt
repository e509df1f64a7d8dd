/*
 * Dispatches a view click by an integer kind to one of three fragments. Kind 0 opens membership
 * details through MyJLCardFragment's view model. Kind 1 reports a voucher click through
 * GoOrCopyAndGoVoucherFragment's voucher view model. Any other kind opens the write-review bottom
 * sheet from RatingsAndReviewsFragment. The kind must match the target's class, because each
 * branch casts the target without a check.
 */
package com.renlelio.android.account_mvvm.presentation

import android.view.View
import com.renlelio.android.account_mvvm.presentation.voucher.go_copy_and_go.GoOrCopyAndGoVoucherFragment
import com.renlelio.android.review.presentation.RatingsAndReviewsFragment
import com.renlelio.android.review.presentation.ReviewBottomSheetArgs
import ui.fragment.BaseVmFragment

class CardActionClickListener(val target: BaseVmFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = (target as MyJLCardFragment)
                val viewModel = fragment.getViewModel()
                viewModel.onMembershipDetailsClicked()
                return
            }
            1 -> {
                val fragment = (target as GoOrCopyAndGoVoucherFragment)
                val viewModel = fragment.getVoucherViewModel()
                viewModel.onVoucherClicked(false)
                return
            }
            else -> {
                var target = target
                val fragment = target as RatingsAndReviewsFragment
                // Both values are cast without a check, so a null or wrongly typed value throws
                // here, before any navigation starts.
                val imageLoader = (fragment.imageLoader.value as String)
                val boolean = (fragment.featureEnabled.value as Boolean)
                val reviewBottomSheetArgs = ReviewBottomSheetArgs(
                    imageLoader,
                    boolean,
                    "web",
                    "APP",
                    null,
                    "pdp"
                )
                fragment.navigate(
                    R.id.nav_ratings_writereview_bs,
                    reviewBottomSheetArgs.toBundle()
                )
                return
            }
        }
        return
    }
}
