/*
 * Dispatches on kind to one of nine unrelated deferred tasks, each casting its receiver and
 * argument to the types that branch needs. Kinds 0 to 7 open a voucher website, reset or report a
 * subscription form, forward an address, a search item or a model's second value to a callback,
 * open a join URL, dismiss onboarding, or start a view intent. Every other kind removes a wish
 * list and refreshes its colours and list. Both fields are cast on each call, so a kind paired
 * with mismatched objects throws ClassCastException.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.multichannel

import android.content.Context
import android.content.Intent
import app.preferences.AppPreferences
import app.productinfo.OutletReturnsInfo
import app.search.model.SearchListItem
import wishlistdata.WishListsRepository as WishListRepository2
import com.renlelio.android.account.address_book.AddressBookResultFunction
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.core.models.WishListColor
import com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionViewModel
import com.renlelio.android.family_life.presentation.model.ExpectedPregnancyType
import com.renlelio.android.my_john_lewis.presentation.join_my_jl.TeldaRiaViewModel
import com.renlelio.android.onboarding.domain.models.OnboardingInitial
import com.renlelio.android.onboarding.presentation.push_onboarding.PushOnboardingViewModel
import com.renlelio.android.ugc.domain.models.UgcComponentDoubleItemModel
import com.renlelio.android.wishlist.wish_lists.WishListFragment
import com.renlelio.android.wishlist.wish_lists.WishListsPresenter
import callback.BooleanStringStringCallback

class VoucherTaskLambda(
    private val kind: Int,
    private val receiver: Any,
    private val argument: Any
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = receiver as MultiChannelVoucherViewModel
                val voucher = argument as Voucher
                // The second flag is fixed at false for this entry point.
                viewModel.openVoucherWebsite(voucher, false)
            }
            1 -> {
                val viewModel = receiver as ValriNoSubscriptionViewModel
                val result = argument as BooleanStringStringCallback
                // With no attributes, the callback gets three fixed integers and the form state is
                // left as it is. Otherwise the date picker closes, saving is enabled, and the
                // attribute, pregnancy type and changes flag are reset.
                if (viewModel.attributes.isEmpty()) {
                    result.invoke(2132018791, 2132018789, 2132018790)
                } else {
                    viewModel.hideDatePicker()
                    viewModel.enableSaveButton()
                    viewModel.attributeState.value = null
                    // The pregnancy type is stored as the enum's ordinal, not as the enum value.
                    viewModel.pregnancyTypeState.value = ExpectedPregnancyType.PLEASE_SELECT.ordinal
                    viewModel.hasChangesState.value = false
                }
            }
            2 -> {
                val callback = receiver as (AddressModel) -> Unit
                callback.invoke(argument as AddressModel)
            }
            3 -> {
                val viewModel = receiver as TeldaRiaViewModel
                val preferences = argument as AppPreferences
                viewModel.openUrl(preferences.externalLinks.joinUrl())
            }
            4 -> {
                val initialArg = receiver as OnboardingInitial
                val viewModel = argument as PushOnboardingViewModel
                // Tracking the negative click depends on the flag, but the dismiss state is set in
                // both cases.
                if (initialArg.isToTrackNegativeClick) {
                    viewModel.trackNegativeClick()
                }
                viewModel.dismissState.value = true
            }
            5 -> {
                val destination = receiver as OutletReturnsInfo
                val context = argument as Context
                // With a null linkDestination nothing happens; otherwise a VIEW intent for that
                // destination is started from the given context.
                if (destination.linkDestination != null) {
                    context.startActivity(Intent("android.intent.action.VIEW", destination.linkDestination))
                }
            }
            6 -> {
                val callback = receiver as (SearchListItem) -> Unit
                callback.invoke(argument as SearchListItem)
            }
            7 -> {
                val callback = receiver as (Any?) -> Unit
                // Only the model's second value reaches the callback.
                callback.invoke((argument as UgcComponentDoubleItemModel).second)
            }
            else -> {
                val fragment = receiver as WishListFragment
                val wishListId = argument as String
                val presenter = fragment.presenter as WishListsPresenter
                val view = presenter.view
                // The delete dialog is shown and the id is queued for removal before the colours
                // and lists are recomputed.
                view.showDeleteDialog(wishListId)
                presenter.pendingRemovalIds.add(wishListId)
                val colorDistributor = presenter.colorDistributor
                val colors = colorDistributor.wishListsColors
                val colorItems = (colors.value as List<WishListColor>)
                // Release the colour held by the removed wish list
                colors.value = colorItems.map { item ->
                    if (item.wishListId == wishListId) {
                        item.copy(attributes = "")
                    } else {
                        item
                    }
                }
                // Listeners are notified explicitly once the replacement list has been assigned.
                colors.onChange.invoke(colors.value)
                // The repository's lists are filtered once, and that same result both
                // redistributes the colours and is mapped for display.
                val wishLists = WishListsPresenter.filterWishLists(
                    (presenter.wishListRepository as WishListRepository2).wishLists,
                    AddressBookResultFunction(presenter, 9)
                )
                colorDistributor.updateWishListColors(wishLists)
                view.showWishLists(presenter.uiModelMapper.map(wishLists))
            }
        }
    }
}
