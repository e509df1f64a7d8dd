/*
 * Bundles thirteen no-argument callbacks selected by the stored index. invoke casts the stored
 * receiver to the type its branch needs. It then either updates state or navigation and returns
 * Unit, or returns a value read from the receiver's arguments or model. The index decides the
 * receiver's required type, so an instance built with a mismatched pair fails at the cast when
 * invoked.
 */
package com.renlelio.android.account.personal_details.presentation

import com.renlelio.android.fennoTia.presentation.FennoTiaBottomSheetDialogFragment
import com.renlelio.android.installation_survey.presentation.MelroFenDialogFragment
import com.renlelio.android.instore.presentation.check_stock.CheckStockFragment
import com.renlelio.android.order.presentation.VATReceiptFragment
import com.renlelio.android.productSectionDetail.presentation.ProductSectionDetailViewModel
import com.renlelio.android.review.presentation.ReviewsViewModel
import com.renlelio.android.store_reservation.presentation.stock.StoreStockReservationFragment
import com.renlelio.android.ugc.presentation.gallery.pagination.UgcGalleryPagingDataSource
import com.renlelio.android.ui.dialog.ComposeBottomSheetDialogFragment
import app.chanel3.ChanelViewModel
import navigation.findNavigationHost
import review.presentation.model.ReviewUiModel

// Runs one of several callbacks on the captured receiver, chosen by index.
class DetailsCallbackB(
        @JvmField val `$receiver`: Any?,
        @JvmField val `$arity`: Int
) : Function0<Any?> {
    public override fun invoke(): Any? = when (`$arity`) {
        0 -> {
            `$receiver` as PersonalDetailsViewModel
            // The details are read inside the assignment, so the state goes straight to Loaded
            // with whatever getPersonalDetails returns at this moment.
            `$receiver`.mutableUiState.value = PersonalDetailsViewModel.UiState.Loaded(`$receiver`.getPersonalDetails())
            Unit
        }
        1 -> {
            `$receiver` as ChanelViewModel
            // onDone is set to null before loadCategories runs, so any callback held before this
            // call is no longer referenced.
            `$receiver`.onDone = null
            `$receiver`.loadCategories()
            Unit
        }
        2 -> {
            `$receiver` as FennoTiaBottomSheetDialogFragment
            `$receiver`.args.productId
        }
        3 -> {
            `$receiver` as MelroFenDialogFragment
            // If no navigation host is found, the safe call skips refresh and the branch still
            // returns Unit.
            `$receiver`.findNavigationHost()?.refresh()
            Unit
        }
        4 -> {
            `$receiver` as CheckStockFragment
            // This turns the filter on; index 6 of DetailsCallbackC is the matching branch that
            // passes false.
            `$receiver`.getViewModel().setFilterEnabled(true)
            Unit
        }
        5 -> {
            `$receiver` as VATReceiptFragment
            `$receiver`.navArgs.receiptId
        }
        6 -> {
            `$receiver` as ProductSectionDetailViewModel
            `$receiver`.sectionArgs.productId
        }
        7 -> {
            `$receiver` as ReviewsViewModel
            // Two events are emitted in order: the no-internet notice is hidden before the
            // progress indicator.
            `$receiver`.mutableEvents.d(ReviewsViewModel.ReviewViewEvent.HideNoInternetEvent)
            `$receiver`.mutableEvents.d(ReviewsViewModel.ReviewViewEvent.HideProgressEvent)
            Unit
        }
        8 -> {
            `$receiver` as ReviewUiModel
            `$receiver`.comment != null
        }
        9 -> {
            `$receiver` as StoreStockReservationFragment
            `$receiver`.onBackPressed()
            Unit
        }
        // Returns the receiver itself, after checking only that it is a
        // UgcGalleryPagingDataSource.
        10 -> `$receiver` as UgcGalleryPagingDataSource
        11 -> {
            `$receiver` as ComposeBottomSheetDialogFragment
            `$receiver`.navArgs.layoutItems
        }
        else -> {
            // Any index other than 0 through 11 expects a list and returns its element count, for
            // example 0 for an empty list.
            `$receiver` as List<*>
            `$receiver`.size
        }
    }
}
