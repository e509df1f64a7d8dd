/*
 * Implements a second set of no-argument callbacks over a captured receiver, selected by classId.
 * Most branches return one field read from lazily built navigation args or from a model: a top
 * margin, a parent or category name, a preorder flag, a description flag or a display check. The
 * remaining branches switch off a swap alert, refresh a product page view model or apply initial
 * margins to a view, and these return Unit.
 */
package com.renlelio.android.account.address_book

import android.view.View
import com.renlelio.android.account_mvvm.presentation.voucher.multichannel.MultiChannelVoucherViewModel
import com.renlelio.android.basket.presentation.state.TripleActionHandler
import com.renlelio.android.category.presentation.brands.BrandsFragment
import com.renlelio.android.category.presentation.brands.BrandsFragmentArgs
import com.renlelio.android.installation_survey.presentation.MelroFenBottomSheetDialogFragment
import com.renlelio.android.installation_survey.presentation.MelroFenBottomSheetDialogFragmentArgs
import com.renlelio.android.notifyWhenAvailable.presentation.NotifyWhenAvailableBottomSheetDialogFragment
import com.renlelio.android.notifyWhenAvailable.presentation.NotifyWhenAvailableBottomSheetDialogFragmentArgs
import com.renlelio.android.pdp.domain.model.component_data.additional_messages.AdditionalMessage
import com.renlelio.android.pdp.presentation.PDPFragment
import app.ui.compose2.applyInitialMargins
import app.plp.model.ProductItemModel

/** Shared no-argument lambda body over [receiver]; [classId] selects the branch. */
class AddressBookSupplier1(@JvmField val receiver: Any?, @JvmField val classId: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (this.classId) {
            0 -> {
                val fragment = this.receiver as AddressMenuDialogFragment;
                // Supplies the marginTop that AddressMenuDialogFragmentArgs.fromBundle requires,
                // so it is always present once the args have parsed.
                return (fragment.navArgs.value as AddressMenuDialogFragmentArgs).marginTop;
            }
            // Does the same as branch 3 of AddressBookSupplier0 and returns Unit.
            1 -> (this.receiver as MultiChannelVoucherViewModel).setSwapAlert(false);
            2 -> {
                val fragment = this.receiver as BrandsFragment;
                // Reading args.value parses the fragment arguments on first access and throws
                // there if they are invalid.
                return (fragment.args.value as BrandsFragmentArgs).parentName;
            }
            3 -> {
                val fragment = this.receiver as MelroFenBottomSheetDialogFragment;
                return (fragment.navArgsLazy.value as MelroFenBottomSheetDialogFragmentArgs).categoryName;
            }
            4 -> {
                val fragment = this.receiver as NotifyWhenAvailableBottomSheetDialogFragment;
                // Returns the Boolean flag from the args, not Unit, even though it comes from a
                // lazy value.
                return (fragment.navArgs.value as NotifyWhenAvailableBottomSheetDialogFragmentArgs).isOnPreorderLaunch;
            }
            // The view model call's result is discarded, and the branch returns Unit.
            5 -> (this.receiver as PDPFragment).viewModel.refresh(true);
            // Branches 6 and 7 return a Boolean, so callers can use this instance as a predicate.
            6 -> return (this.receiver as AdditionalMessage).hasDescription;
            7 -> return (this.receiver as ProductItemModel).isShownAsProductItem();
            else -> (this.receiver as View).applyInitialMargins(TripleActionHandler(3));
        }
        // The margin branch and the action branches all end here with Unit.
        return Unit;
    }
}
