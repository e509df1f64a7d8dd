/*
 * Bundles many unrelated no-argument callbacks into one class: the action code picks a branch,
 * which casts target to the type that branch expects and acts on it. Most branches return Unit,
 * but 3, 5, 8 and the default return a value read from target, so callers must pair each code with
 * the right target.
 */
package com.renlelio.android.account_mvvm.presentation

import com.renlelio.android.account.R
import com.renlelio.android.account_mvvm.presentation.advent_calendar.AdventCalendarFragmentArgs
import com.renlelio.android.account_mvvm.presentation.manage_account.ManageAccountViewModel
import com.renlelio.android.account_mvvm.presentation.voucher.multichannel.MultiChannelVoucherFragment
import com.renlelio.android.core.account.BannerLocationType
import com.renlelio.android.dataprivacy.presentation.DataPrivacyViewModel
import com.renlelio.android.fennoTia.presentation.FennoTiaDialogFragment
import com.renlelio.android.golden_ticket.presentation.MinoMexDetailsFragment
import com.renlelio.android.payment_plans.presentation.CreditOptionsDetailFragment
import com.renlelio.android.store.presentation.storedetails.StoreDetailsViewModel
import com.renlelio.android.wishlist_basket_common.presentation.wl_alert.WLsDialogFragment
import navigation.Navigator
import app.privacy2.DataPrivacyPreferences
import repository.DataPrivacyRepository

/**
 * Shared no-argument callback for several screens; [action] selects what runs on [target].
 */
class RewardsActionFunction(
    val target: Any,
    val action: Int
) : () -> Any? {

    /**
     * A target of the wrong type fails with a ClassCastException at the cast in the chosen branch.
     */
    override fun invoke(): Any? = when (action) {

        // Opens the advent calendar from the rewards banner.
        0 -> {
            val fragment = target as RewardsFragment
            Navigator.navigateToDestinationWithDefaults(
                fragment,
                R.id.adventCalendarFragment,
                AdventCalendarFragmentArgs(BannerLocationType.REWARDS).toBundle()
            )
            Unit
        }

        // Puts the manage account screen back into its loading state.
        1 -> {
            val viewModel = target as ManageAccountViewModel
            viewModel.viewStateFlow.value = ManageAccountViewModel.ManageAccountViewState.Loading
            Unit
        }

        2 -> {
            val fragment = target as MultiChannelVoucherFragment
            fragment.viewModel.loadVouchers(false, false)
            Unit
        }

        3 -> {
            val repository = target as DataPrivacyRepository
            // Returns whether advertising cookies are accepted in the stored preferences, rather
            // than Unit.
            repository.getPreferences().advertisingCookiesAccepted
        }

        // Stores fixed consent preferences and saves them.
        4 -> {
            val vm = target as DataPrivacyViewModel
            // The first consent field is set true and the other four false, which replaces any
            // earlier choices before the save.
            vm.preferences = DataPrivacyPreferences(true, false, false, false, false)
            DataPrivacyViewModel.savePreferences(vm)
            Unit
        }

        5 -> {
            val fragment = target as FennoTiaDialogFragment
            fragment.navArgs.productId
        }

        6 -> {
            val dialog = target as MinoMexDetailsFragment
            dialog.onCloseClicked()
            Unit
        }

        // Opens the address form for a new address.
        7 -> {
            // Only the function's arity is checked at runtime, so mismatched parameter types fail
            // only when the lambda is invoked.
            @Suppress("UNCHECKED_CAST")
            val openAddressForm = target as (Any?, Boolean) -> Unit
            openAddressForm(null, false)
            Unit
        }

        8 -> {
            val fragment = target as CreditOptionsDetailFragment
            // Returns the SKU ID from the fragment's navigation arguments.
            fragment.args.skuId
        }

        // Tracks the call button for a product, then asks the view to open the dialer.
        9 -> {
            val vm = target as StoreDetailsViewModel
            val productId = vm.productInfo?.productId
            // Tracking is skipped when the product ID is null or blank, but the dialer event is
            // sent either way.
            if (productId != null && productId.isNotBlank()) {
                val tracker = vm.storeDetailsTracker
                val map = HashMap<String, String>()
                map["global.phone"] = "1"
                map["pageInfo.pageName"] =
                    "jl:" + (if (vm.isCheckStock) "check store stock" else "see in store") + ":" + productId
                tracker.analytics.trackAction("shop finder call button", map)
            }
            // A store without a phone number sends an empty string to the dialer.
            vm.mutableEvents.sendEvent(StoreDetailsViewModel.StoreDetailsAction.OpenDialer(vm.store.phoneNumber ?: ""))
            Unit
        }

        else -> {
            val dialog = target as WLsDialogFragment
            // Returns whatever buildAdapter yields for the dialog.
            WLsDialogFragment.buildAdapter(dialog)
        }
    }
}
