/*
 * Runs one of three screen actions picked by index, casting the untyped target to the type each
 * action needs; the clicked view is never read. Index 1 logs a manual barcode entry event,
 * labelled in-store mode, wish list or barcode search from the scan config, and then sends
 * ManualBarcodeEntry to the capture view model. Index 2 asks the wish-list details delegate to
 * retry. Every other index, 0 included, runs the footer's learn-more callback.
 */
package app.actions2

import android.view.View
import com.renlelio.android.scan.presentation.CaptureFragment
import com.renlelio.android.scan.presentation.CaptureViewModel
import com.renlelio.android.wishlist.wish_list_details.WLDetailsFragment
import com.renlelio.android.wishlist.wish_list_details.WishListDetailsPresenter
import wishlist.ui.WishListFooterDelegate

internal class ActionClickListener(
    private val target: Any,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            1 -> {
                val viewModel = (target as CaptureFragment).viewModel
                val scanConfig = viewModel.scanConfig
                val tracker = viewModel.tracker
                // Which scan flow the manual entry was started from
                val mode = if (scanConfig.inStoreMode) "in-store mode" else if (scanConfig.wishListMode) "wish list" else "barcode search"
                tracker.analytics.trackEvent("jl:account:in-store mode:manual barcode entry", "scan barcode search", mode)
                viewModel.actions.send(CaptureViewModel.Action.ManualBarcodeEntry)
            }
            2 -> ((target as WLDetailsFragment).presenter() as WishListDetailsPresenter).delegate.onRetry()
            else -> (target as WishListFooterDelegate.WishListFooterViewHolder).learnMoreListener()
        }
    }
}
