/*
 * Runs one of several unrelated screen callbacks through a single no-argument function object. The
 * constructor fixes a target object and a case number, and each call to invoke casts the target to
 * the type that case expects. It then either performs a side effect and returns Unit, or returns a
 * value read from the target. Cases 0 to 7 are matched explicitly and every other number falls
 * through to the typeface lookup. If the target's runtime type does not match the case, the cast
 * throws ClassCastException, and the instance keeps no state beyond its two fields.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.go_copy_and_go

import android.view.View
import com.renlelio.android.notifyWhenAvailable.presentation.NotifyWhenAvailableBottomSheetDialogFragment
import com.renlelio.android.order.presentation.ObleLixTabHostFragment
import com.renlelio.android.order.presentation.OrderReceiptFragment
import com.renlelio.android.order.presentation.OrderSummaryArgs
import com.renlelio.android.plp.delegate.PlpItemDelegate
import com.renlelio.android.productSectionDetail.presentation.ProductSectionDetailDialogFragment
import com.renlelio.android.review.presentation.EditUsernameResult
import com.renlelio.android.review.presentation.ReviewEditUsernameDialogFragment
import com.renlelio.android.review.presentation.ReviewEditUsernameDialogViewModel
import com.renlelio.android.splash.SplashViewModel
import navigation.FragmentNavigator
import navigation.findFragmentListener
import typography.TypefaceProvider

// Bundles several small callbacks of different screens; [action] selects which one runs on [target].
class ActionAdapter(
    private val target: Any?,
    private val action: Int
) : () -> Any? {

    /**
     * Side-effect cases return Unit explicitly, so a caller can treat the adapter as a () -> Unit,
     * as the voucher screen's Compose content does with case 0.
     */
    override fun invoke(): Any? {
        when (action) {
            0 -> {
                val fragment = target as GoOrCopyAndGoVoucherFragment
                fragment.onBackPressed()
                return Unit
            }
            1 -> {
                val fragment = target as NotifyWhenAvailableBottomSheetDialogFragment
                // Returns the product id from the bottom sheet's navigation arguments, untouched.
                return fragment.notifyWhenAvailableNavArgs.productId
            }
            2 -> {
                val fragment = target as ObleLixTabHostFragment
                return fragment.navArgs.initialTab
            }
            3 -> {
                val fragment = target as OrderReceiptFragment
                // Navigates from the receipt fragment to a fixed destination id, with a bundle
                // built from OrderSummaryArgs(2, "instore_orderdetails").
                FragmentNavigator.navigate(
                    fragment,
                    2131361925,
                    OrderSummaryArgs(2, "instore_orderdetails").toBundle()
                )
                return Unit
            }
            4 -> {
                val holder = target as PlpItemDelegate.ViewHolder
                // This is true when at least one of the six views is VISIBLE; for example, only
                // ratingView visible gives true. INVISIBLE and GONE both count as hidden, and the
                // || chain stops at the first visible view.
                return holder.offerView.visibility == View.VISIBLE ||
                    holder.badgeView.visibility == View.VISIBLE ||
                    holder.ratingView.visibility == View.VISIBLE ||
                    holder.swatchesView.visibility == View.VISIBLE ||
                    holder.promotionView.visibility == View.VISIBLE ||
                    holder.deliveryView.visibility == View.VISIBLE
            }
            5 -> {
                val fragment = target as ProductSectionDetailDialogFragment
                // The safe call makes this a no-op when no listener is found, and Unit is still
                // returned.
                findFragmentListener(fragment)?.onBackClicked()
                return Unit
            }
            6 -> {
                val fragment = target as ReviewEditUsernameDialogFragment
                // This is null when the dialog has no previous back stack entry, in which case
                // nothing is saved.
                val savedStateHandle = fragment.navController.previousBackStackEntry?.savedStateHandle
                if (savedStateHandle != null) {
                    // The cast assumes the store currently holds Content; any other state type
                    // throws here.
                    val content = fragment.viewModel.store.state.value as
                        ReviewEditUsernameDialogViewModel.ReviewEditUsernameDialogViewState.Content
                    // The result goes into the previous entry's handle under this key, so it
                    // outlives this dialog's own entry.
                    savedStateHandle["USERNAME_AND_RATING_SAVED"] =
                        EditUsernameResult(content.username, content.rating)
                }
                return Unit
            }
            7 -> {
                val model = target as SplashViewModel
                // Posts Proceed to the splash model's navigation event.
                model.navigationEvent.post(SplashViewModel.Event.Proceed)
                return Unit
            }
            else -> {
                // This branch catches every action outside 0 to 7, negative numbers included.
                val provider = target as TypefaceProvider
                // The typeface comes from the shared TypefaceProvider.jlTypeface; the instance
                // only supplies the style.
                return TypefaceProvider.jlTypeface.typeface(provider.style)
            }
        }
    }
}
