/*
 * Maps an integer kind to one no-argument action over an untyped target, so one class can stand in
 * for many small callbacks. invoke casts the target to the type that kind expects, then either
 * runs a side effect and returns Unit, or returns a value read from the target. A target of the
 * wrong type for its kind makes the cast throw ClassCastException.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.go_copy_and_go

import com.renlelio.android.golden_ticket.presentation.MinoMexScratchFragment
import com.renlelio.android.installation_survey.presentation.MelroFenBottomSheetDialogFragment
import com.renlelio.android.pdp.presentation.PDPFragment
import com.renlelio.android.pdp.presentation.model.action.ActionWishlistShare
import com.renlelio.android.plp.PlpFragment
import com.renlelio.android.preferencesettings.presentation.PreferenceSettingsViewModel
import com.renlelio.android.review.repository.ReviewsDataSource
import navigation.findNavigationHost
import app.order.model.OrderAdjustmentsUiModel
import app.plp.model.ProductItemModel
import review.presentation.model.ReviewUiModel
import androidx.compose.runtime.MutableState

class GoOrCopyAndGoActions(private val target: Any, private val kind: Int) : () -> Any? {
    override operator fun invoke(): Any? = when (kind) {
        // Records the redemption first, then clears both the swap and error alerts, then opens the
        // voucher in a web page.
        0 -> run {
            val fragment = target as GoOrCopyAndGoVoucherFragment
            val viewModel = fragment.viewModel
            viewModel.voucherTracker.trackVoucherRedemption(viewModel.voucher)
            viewModel.updateAlerts(swapAlert = false, errorAlert = false)
            viewModel.openInWebPage()
            Unit
        }
        1 -> (target as MinoMexScratchFragment).args.minoMex
        2 -> run { (target as MutableState<Boolean>).value = false }
        3 -> run { (target as MelroFenBottomSheetDialogFragment).findNavigationHost()?.clearSelection(); Unit }
        4 -> (target as OrderAdjustmentsUiModel).productAllowance.isNotBlank()
        5 -> run { (target as PDPFragment).viewModel.shareAction = ActionWishlistShare.NONE }
        6 -> run { (target as PlpFragment).presenter.view.showLoading(false); Unit }
        // True only when none of the three flags holds; for example, hasVideo false, not a
        // disrupter block and isDigitalOnly true gives false.
        7 -> (target as ProductItemModel).let { !(it.hasVideo || it.isDisrupterBlock() || it.isDigitalOnly) }
        8 -> run { (target as PreferenceSettingsViewModel).events.d(PreferenceSettingsViewModel.ViewEvent.Close); Unit }
        9 -> (target as ReviewUiModel).isFeatured
        else -> target as ReviewsDataSource
    }
}
