/*
 * Routes ten result handlers through one Function1 implementation. The handler is chosen by the
 * index fixed at construction, and invoke casts the stored target and its argument to that
 * handler's types. Handlers feed network responses into view models, react to bottom-sheet result
 * bundles, open a web view, set accessibility text, redraw a view after an error, or test a wish
 * list against removal sets. Branches that consume a fragment result bundle return true. The last
 * branch returns a Boolean computed from two id collections.
 */
package com.renlelio.android.account.address_book

import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.renlelio.android.account.R
import com.renlelio.android.account.network.response.CustomerPersonalDetailsResponse
import com.renlelio.android.account_mvvm.presentation.AccountTabHostFragment
import com.renlelio.android.account_mvvm.presentation.manage_account.ManageAccountFragment
import com.renlelio.android.ar.view_in_room.ViewInRoomFragment
import com.renlelio.android.content.WebViewContentFragmentArgs
import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.my_john_lewis.address.AddressFormViewModel2
import com.renlelio.android.my_john_lewis.presentation.join_my_jl.TeldaRiaBottomSheetDialogFragment
import com.renlelio.android.wishlist.dialog.WishListElmeLiaPickerFragment
import com.renlelio.android.wishlist.wish_list_details.WLDetailsFragment
import com.renlelio.android.wishlist.wish_list_details.WishListDetailsPresenter
import com.renlelio.android.wishlist.wish_lists.WishListsPresenter
import lipstick.LipstickUiModel
import app.lipstick.LipstickView

class AddressBookResultFunction(private val target: Any?, private val caseIndex: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val viewModel = target as AddressBookViewModel
                val result = p1 as CustomerPersonalDetailsResponse
                // The address list is rebuilt from the customerModel carried by the
                // personal-details response.
                viewModel.updateAddressList(result.customerModel)
            }

            1 -> {
                val viewModel = target as AccountTabHostFragment
                val result = p1 as Bundle
                // Parses the bottom-sheet result. Only a successful membership triggers
                // onTeldaRiaSuccess, but the bundle is reported as handled (true) either way.
                val args = TeldaRiaBottomSheetDialogFragment.Companion.getFragmentArgs(result)
                if (args.membershipIsSuccess) {
                    viewModel.viewModel.onTeldaRiaSuccess()
                }
                true
            }

            2 -> {
                val viewModel = target as ManageAccountFragment
                val result = p1 as String
                // The string argument is the content URL. The web view uses it as given, because
                // useUrlWithoutConvert is true, and shows it under the terms-and-conditions title
                // with a close icon and the bottom navigation hidden.
                viewModel.navigateToDestinationWithDefaults(
                    R.id.WEB_VIEW_CONTENT,
                    WebViewContentFragmentArgs(
                        contentUrl = result,
                        fragmentConfiguration = FragmentConfiguration(
                            title = viewModel.getString(R.string.term_and_conditions_section_title),
                            showCloseAppBarIcon = true,
                            hideBottomNavigationView = true
                        ),
                        useUrlWithoutConvert = true
                    ).toBundle()
                )
            }

            3 -> {
                val value = target as String
                (p1 as SemanticsPropertyReceiver).contentDescription = value
                Unit
            }

            // The colour list may be null and is passed to showColors unchanged.
            4 -> (target as List<LipstickUiModel>?).let { (p1 as LipstickView).showColors(it) }
            5 -> {
                val viewModel = target as ViewInRoomFragment
                p1 as Exception

                viewModel.binding20.transparentView.let {
                    // Any exception makes the transparent overlay draw again; invalidate schedules
                    // the redraw so the new flag takes effect.
                    it.shouldDraw = true
                    it.invalidate()
                }
            }

            6 -> {
                val viewModel = target as AddressFormViewModel2
                val result = p1 as List<AddressModel>
                val state = viewModel.uiState.value
                // Suggestions are copied into the state only while it is Content; other states are
                // left untouched.
                if (state is AddressFormViewModel2.UiState.Content) {
                    viewModel.mutableUiState.value = state.copy(addressSuggestions = result)
                }
                Unit
            }

            7 -> {
                val value = target as Function1<Any?, Any?>
                // Forwards the Boolean argument to the stored function and discards that
                // function's result.
                value.invoke(p1 as Boolean)
                Unit
            }

            8 -> {
                val viewModel = target as WLDetailsFragment
                val result = p1 as Bundle
                val args = WishListElmeLiaPickerFragment.Companion.getFragmentArgs(result)
                // Only ADD changes anything: it passes the child SKU to the presenter, which must
                // be a WishListDetailsPresenter. REMOVE is accepted without action.
                when (args.type) {
                    WishListElmeLiaPickerFragment.ResultArgs.Type.ADD -> {
                        (viewModel.presenter as WishListDetailsPresenter).addSkuToWishListIfMissing(
                            args.childSku
                        )
                    }

                    WishListElmeLiaPickerFragment.ResultArgs.Type.REMOVE -> {
                        //do nothing
                    }
                }
                // true marks the bundle as handled whichever type it carried.
                true
            }

            else -> {
                val viewModel = target as WishListsPresenter
                val wishlist = p1 as WishList
                // A wish list passes only if its id is in neither removedIds nor
                // pendingRemovalIds. For example, an id still pending removal already gives false.
                viewModel.removedIds.contains(wishlist.id).not() && viewModel.pendingRemovalIds.contains(wishlist.id).not()
            }
        }
    }
}
