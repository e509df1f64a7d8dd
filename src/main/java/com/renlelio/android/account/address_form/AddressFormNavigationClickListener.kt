/*
 * Handles seven click actions chosen by kind, each casting target to the type its branch expects.
 * The actions are reopening address suggestions, running a learn-more callback, routing from
 * rewards to a membership screen, opening marketing preferences, choosing an app icon, calling a
 * store, and editing a wish list item. Kinds 3 to 5 only forward to a view model or view state,
 * and any kind from 6 up falls into the wish list branch.
 */
package com.renlelio.android.account.address_form

import android.view.View
import account.callbacks.MembershipFragmentArgs
import com.renlelio.android.R
import com.renlelio.android.account_mvvm.presentation.RewardsFragment
import com.renlelio.android.account_mvvm.presentation.manage_account.ManageAccountFragment
import com.renlelio.android.app_settings.presentation.settings.AppSettingsFragment
import com.renlelio.android.core.account.AccountTabType
import com.renlelio.android.core.models.JoinMembershipLocationType
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.my_john_lewis.presentation.join_my_jl.TeldaRiaArgs
import com.renlelio.android.store.presentation.storedetails.StoreDetailsViewModel
import navigation.Navigator
import wishlist.ui.WishListItemDelegate

class AddressFormNavigationClickListener(
    val target: Any,
    val kind: Int,
    ) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = target as AddressFormFragment
                val addressFormFragment = fragment
                // The selected address is cleared first. Then the adapter is refilled with the
                // view model's addresses, the list is shown, and any suggestion error is hidden by
                // passing an empty message with false.
                addressFormFragment.showSelectedAddress(null)
                val addresses = addressFormFragment.viewModel.addresses
                addressFormFragment.addressSuggestionAdapter.apply { updateItems(addresses) }
                addressFormFragment.setSuggestionsVisible(true)
                addressFormFragment.showSuggestionError("", false)
            }
            1 -> {
                // Because of type erasure this cast only checks that target is a Function0.
                val onLearnMoreClick = target as (() -> Unit)
                onLearnMoreClick.invoke()
            }
            2 -> {
                val fragment = target as RewardsFragment
                // Users in the loyalty experiment go to the TeldaRia screen; everyone else gets
                // the membership screen opened on the rewards tab with a close icon in the app
                // bar.
                if (fragment.enhancedLoyaltyAbTest.isExperiment()) {
                    Navigator.navigateToDestinationWithDefaults(
                        fragment, R.id.action_rewardsFragment_to_teldaRiaFragment,
                        TeldaRiaArgs(JoinMembershipLocationType.REWARDS).toBundle()
                    )
                } else {
                    Navigator.navigateToDestinationWithDefaults(
                        fragment, R.id.action_rewardsFragment_to_membershipFragment,
                        MembershipFragmentArgs(
                            accountTabType = AccountTabType.REWARDS,
                            location = JoinMembershipLocationType.REWARDS.value,
                            fragmentConfiguration = FragmentConfiguration(
                                showCloseAppBarIcon = true
                            )
                        ).toBundle()
                    )
                }
            }
            3 -> {
                val fragment = target as ManageAccountFragment
                fragment.viewModel.openMarketingPreferencesPage()
            }
            4 -> {
                val fragment = target as AppSettingsFragment
                fragment.viewModel.navigateToChooseAppIcon()
            }
            5 -> {
                val state = target as StoreDetailsViewModel.ViewState.ShowStore
                state.onPhoneClicked()
            }
            else -> {
                val viewHolder = target as WishListItemDelegate.WishListItemViewHolder
                // bindingAdapterPosition is passed as is, so it can be RecyclerView.NO_POSITION
                // (-1) if the holder is no longer bound.
                viewHolder.editListener.invoke(viewHolder.bindingAdapterPosition)
            }
        }
    }
}
