/*
 * Holds eleven more index-selected no-argument callbacks in the same shape as DetailsCallbackA and
 * DetailsCallbackB. The stored receiver is cast per branch. Side-effect branches return Unit, and
 * getter branches return a navigation or fragment argument. Several branches mirror ones in
 * DetailsCallbackB, such as setting the personal-details state to Loading rather than Loaded, and
 * switching the stock filter to false instead of true.
 */
package com.renlelio.android.account.personal_details.presentation

import com.renlelio.android.account_mvvm.presentation.voucher.multichannel.MultiChannelVoucherFragment
import com.renlelio.android.basket.presentation.BasketFragment
import com.renlelio.android.fennoTia.presentation.FennoTiaBottomSheetDialogFragment
import com.renlelio.android.family_life.presentation.family_life_confirmation.ValriNoConfirmationFragment
import com.renlelio.android.installation_survey.presentation.MelroFenDialogFragment
import com.renlelio.android.instore.presentation.check_stock.CheckStockFragment
import com.renlelio.android.productSectionDetail.presentation.ProductSectionDetailViewModel
import com.renlelio.android.review.presentation.ReviewsViewModel
import com.renlelio.android.ugc.presentation.post.UgcPostViewModel
import com.renlelio.android.ui.dialog.ComposeBottomSheetDialogFragment
import navigation.findNavigationHost

// Runs one of several callbacks on the captured receiver, chosen by index.
class DetailsCallbackC(
        @JvmField val `$receiver`: Any?,
        @JvmField val `$arity`: Int
) : Function0<Any?> {
    public override fun invoke(): Any? = when (`$arity`) {
        0 -> {
            `$receiver` as PersonalDetailsViewModel
            // This assigns the Loading state only; no details are fetched in this branch.
            `$receiver`.mutableUiState.value = PersonalDetailsViewModel.UiState.Loading
            Unit
        }
        1 -> {
            `$receiver` as MultiChannelVoucherFragment
            `$receiver`.navArgs.voucher
        }
        2 -> {
            `$receiver` as BasketFragment
            // Starts authorization with the flag set to true and then returns Unit.
            `$receiver`.getAuthHelper().startAuthorize(true)
            Unit
        }
        3 -> {
            `$receiver` as FennoTiaBottomSheetDialogFragment
            `$receiver`.args.ratingLabel
        }
        4 -> {
            `$receiver` as ValriNoConfirmationFragment
            `$receiver`.navArgs.confirmation
        }
        5 -> {
            `$receiver` as MelroFenDialogFragment
            // The safe call makes this a no-op when no navigation host is found.
            `$receiver`.findNavigationHost()?.clearSelection()
            Unit
        }
        6 -> {
            `$receiver` as CheckStockFragment
            // This is the counterpart of index 4 in DetailsCallbackB, which passes true.
            `$receiver`.getViewModel().setFilterEnabled(false)
            Unit
        }
        7 -> {
            `$receiver` as ProductSectionDetailViewModel
            `$receiver`.sectionArgs.sectionId
        }
        8 -> {
            `$receiver` as ReviewsViewModel
            `$receiver`.mutableEvents.d(ReviewsViewModel.ReviewViewEvent.ShowWriteReviewButtonEvent)
            Unit
        }
        9 -> {
            `$receiver` as UgcPostViewModel
            `$receiver`.fragmentArgs.postId
        }
        else -> {
            // Every index other than 0 through 9 reaches this branch, which returns the draggable
            // flag from the navigation arguments.
            `$receiver` as ComposeBottomSheetDialogFragment
            `$receiver`.navArgs.isDraggable
        }
    }
}
