/*
 * Implements no-argument callbacks over a captured receiver, with classId choosing both the
 * receiver's expected type and the body. Some branches read a single field from a fragment's
 * lazily held navigation args. Others flip a swap-alert or dismiss flag on a view model, build a
 * LayoutInflater, test an order item's unit statuses, clear a navigation selection or return a
 * list size. Value-returning branches return directly, and all others end at the final return of
 * Unit.
 */
package com.renlelio.android.account.address_book

import android.view.LayoutInflater
import com.renlelio.android.account_mvvm.presentation.advent_calendar.AdventCalendarFragment
import com.renlelio.android.account_mvvm.presentation.advent_calendar.AdventCalendarFragmentArgs
import com.renlelio.android.account_mvvm.presentation.voucher.go_copy_and_go.GoOrCopyAndGoVoucherViewModel
import com.renlelio.android.account_mvvm.presentation.voucher.multichannel.MultiChannelVoucherViewModel
import com.renlelio.android.installation_survey.presentation.MelroFenBottomSheetDialogFragment
import com.renlelio.android.installation_survey.presentation.MelroFenBottomSheetDialogFragmentArgs
import com.renlelio.android.onboarding.presentation.push_onboarding.PushOnboardingViewModel
import com.renlelio.android.order.presentation.OrderReceiptFragment
import com.renlelio.android.productSectionDetail.presentation.ProductSectionDetailBottomSheetDialogFragment
import com.renlelio.android.product_common.models.UnitStateDTO
import navigation.findNavigationHost
import app.order.model.OrderItemUiModel

/** Shared no-argument lambda body over [receiver]; [classId] selects the branch. */
class AddressBookSupplier0(@JvmField val receiver: Any?, @JvmField val classId: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (this.classId) {
            0 -> {
                val fragment = this.receiver as AddressMenuDialogFragment;
                // Reading navArgs.value builds the args on first access, so this throws if the
                // fragment's arguments lack a required key.
                return (fragment.navArgs.value as AddressMenuDialogFragmentArgs).addressModel;
            }
            1 -> {
                val fragment = this.receiver as AdventCalendarFragment;
                return (fragment.navArgs.value as AdventCalendarFragmentArgs).bannerLocationType;
            }
            // Both swap-alert branches only switch the alert off and return Unit.
            2 -> (this.receiver as GoOrCopyAndGoVoucherViewModel).updateSwapAlert(false);
            3 -> (this.receiver as MultiChannelVoucherViewModel).setSwapAlert(false);
            4 -> {
                val fragment = this.receiver as MelroFenBottomSheetDialogFragment;
                return (fragment.navArgsLazy.value as MelroFenBottomSheetDialogFragmentArgs).productId;
            }
            5 -> {
                val model = this.receiver as PushOnboardingViewModel?;
                // A null view model is allowed and leaves the dismiss state untouched.
                model?.dismissState?.value = true;
            }
            // Builds an inflater from whatever context the fragment holds when the callback runs.
            6 -> return LayoutInflater.from((this.receiver as OrderReceiptFragment).context);
            7 -> {
                val orderItemUiModel = this.receiver as OrderItemUiModel;
                val unitStates: Iterable<UnitStateDTO> = orderItemUiModel.unitStates;
                // True when the first unit with one of these statuses is found and the item has a web PIM id
                var result = false;
                for (unitState in unitStates) {
                    val status = unitState.status;
                    // Only the first unit with a listed status is examined. For example, statuses
                    // ["PENDING", "SHIPPED", "RETURN_RAISED"] with webPimItemId "x1" give true at
                    // "SHIPPED". With a blank id they give false, because the loop stops before
                    // reaching "RETURN_RAISED".
                    if (status == "SHIPPED" || status == "RETURN_RAISED" || status == "RETURN_COMPLETED" || status == "UNKNOWN") {
                        val webPimItemId = orderItemUiModel.webPimItemId;
                        if (webPimItemId != null && !webPimItemId.isBlank()) {
                            result = true;
                        }
                        // The break runs whether or not the id check passed, so later units never
                        // change the result.
                        break;
                    }
                }
                // Returns false for an empty unitStates list or when no unit has a listed status.
                return result;
            }
            // The safe call means that with no navigation host found nothing is cleared, and the
            // branch still returns Unit.
            8 -> (this.receiver as ProductSectionDetailBottomSheetDialogFragment)
                .findNavigationHost()
                ?.clearSelection();
            else -> return (this.receiver as List<*>).size;
        }
        return Unit;
    }
}
