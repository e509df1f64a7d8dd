/*
 * Routes a click to one of several screens' actions, chosen by the integer type given at
 * construction. Each branch casts target to the type that branch expects, so the caller must pair
 * type and target. Type 0 reads the typed date of birth and saves it through the fragment's view
 * model. The other types call a lambda, go back, continue shopping or add a wish list.
 */
package com.renlelio.android.account.date_of_birth.presentation

import android.view.View
import com.renlelio.android.wishlist.wish_lists.WishListsPresenter
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class DateOfBirthClickListener(private val target: Any?, private val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (this.type) {
            0 -> {
                // Date of Birth Fragment
                val fragment = this.target as DateOfBirthFragment
                // Tracking runs before the text check, so it is recorded even when the field is
                // empty and nothing is saved.
                fragment.accountTracker.trackSaveDateOfBirth()
                val text = fragment.binding.dateOfBirthText.text
                if (text != null && text.length > 0) {
                    // The pattern is a two-digit day, the full month name in the default locale
                    // and a four-digit year. For example, "05 March 1990" parses to 1990-03-05.
                    // Text in any other form makes parse throw.
                    val formatter = DateTimeFormatter.ofPattern("dd MMMM yyyy")
                    val viewModel = fragment.viewModel
                    val date = LocalDate.parse(text.toString(), formatter)
                    viewModel.saveDateOfBirth(date)
                }
            }
            // In this branch target must be a no-argument lambda.
            1 -> {
                (this.target as () -> Unit)()
            }
            2 -> {
                (this.target as com.renlelio.android.review.presentation.dialog.report_details.ReportDetailsFragment).onBackPressed()
            }
            // Every type other than 0 to 3, including negative values, falls through to the wish
            // list branch.
            3 -> {
                (this.target as com.renlelio.android.store_reservation.presentation.success.SuccessReservationFragment).viewModel
                    .actionHandler
                    .sendAction(com.renlelio.android.store_reservation.presentation.success.SuccessViewModel.Action.ContinueShopping)
            }
            else -> {
                // Wishlist Fragment
                ((this.target as com.renlelio.android.wishlist.wish_lists.WishListFragment)
                    .getPresenter() as WishListsPresenter)
                    .addWishList()
            }
        }
    }
}
