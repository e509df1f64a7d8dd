/*
 * Implements a function object that runs one of fourteen callbacks, chosen by the branch number
 * given at construction, and casts the captured target and p1 to what that branch needs. The
 * largest branch turns an address menu result bundle into view model events or saves. The other
 * branches cover membership errors, account banner dismissal, privacy notice navigation, voucher
 * selection, retry prompts, wish list and brand screens, accessibility semantics, form errors,
 * filters, review errors and dialog state. Branch 0 returns true, branch 1 returns the presenter's
 * result, and the rest return Unit; mismatched types make the casts throw ClassCastException.
 */
package com.renlelio.android.account.address_book

import actionitems.ActionItemView
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import app.chanel2.ChanelBrand
import app.chanel3.ChanelViewModel
import bundles.BundleUtils
import callbacks.RetryCallback
import com.renlelio.android.account.membership.MembershipPresenter
import com.renlelio.android.account.menu.ui.AccountAnimationItem
import com.renlelio.android.account_mvvm.presentation.AccountCallbackProvider
import com.renlelio.android.account_mvvm.presentation.AccountFragment
import com.renlelio.android.account_mvvm.presentation.MarketingPreferencesFragment
import com.renlelio.android.account_mvvm.presentation.voucher.competition_and_spend.CompetitionOrSpendVoucherFragment
import com.renlelio.android.ar.view_in_room.ViewInRoomFragment
import com.renlelio.android.content.WebViewContentFragmentArgs
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.my_john_lewis.address.AddressFormViewModel2
import com.renlelio.android.plp.PlpView
import com.renlelio.android.review.presentation.ReviewsViewModel
import com.renlelio.android.wishlist.wish_lists.WishListView
import com.renlelio.android.wishlist_basket_common.domain.model.WLActionItem

/**
 * Runs one of several callbacks bound to [target]; [branch] selects which one.
 */
class AddressBookActionHandler(val target: Any, val branch: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            0 -> {
                val fragment = target as AddressBookFragment
                val addressMenuBundle = p1 as Bundle
                // A missing action becomes an empty string, which matches no case below and ends
                // in the else branch.
                val menuAction = addressMenuBundle.getString("addressBookMenuAction") ?: ""
                // The address model is required: !! throws NullPointerException if the bundle has
                // no addressModel entry.
                val parcelable =
                    BundleUtils.getParcelableCompat(addressMenuBundle, "addressModel", AddressModel::class.java)!!
                val menuArgs =
                    AddressMenuDialogFragment.AddressMenuArgs(
                        parcelable,
                        menuAction,
                    )
                val addressBookViewModel = fragment.viewModel
                // Every action, known or not, makes this branch return true.
                when (menuArgs.addressBookMenuAction) {
                    "edit_address_book" -> {
                        addressBookViewModel.mutableEvents.tryEmit(
                            AddressBookViewModel.UiEvent.OpenAddressForm(menuArgs.addressModel),
                        )
                        true
                    }

                    "delete_address_book" -> {
                        val addressModel = menuArgs.addressModel
                        // Contact is tested before payment, so an address with both isContact and
                        // isPayment true gets the contact warning; only an address that is neither
                        // gets the delete warning carrying its identifier.
                        when {
                            addressModel.isContact -> {
                                addressBookViewModel.mutableEvents.tryEmit(
                                    AddressBookViewModel.UiEvent.ShowContactAddressWarningDialog,
                                )
                            }

                            addressModel.isPayment -> {
                                addressBookViewModel.mutableEvents.tryEmit(
                                    AddressBookViewModel.UiEvent.ShowPaymentAddressWarningDialog,
                                )
                            }

                            else -> {
                                addressBookViewModel.mutableEvents.tryEmit(
                                    AddressBookViewModel.UiEvent.ShowDeleteAddressWarningDialog(addressModel.identifier),
                                )
                            }
                        }
                        true
                    }

                    "set_delivery_address_book" -> {
                        val addressModel = menuArgs.addressModel
                        // A copy with the flag set is saved, and the model read from the bundle is
                        // left unchanged; the contact case below works the same way.
                        addressBookViewModel.saveAddress(addressModel.copy(isDelivery = true))
                        true
                    }

                    "set_contact_address_book" -> {
                        val addressModel = menuArgs.addressModel
                        addressBookViewModel.saveAddress(addressModel.copy(isContact = true))
                        true
                    }

                    else -> true
                }
            }

            // Delegates to the presenter's static onPersonalDetailsError and returns its result;
            // p1 may be null here.
            1 -> MembershipPresenter.onPersonalDetailsError(target as MembershipPresenter, p1 as Throwable?)
            2 -> {
                val fragment = target as AccountFragment
                val position = p1 as Int
                val accountViewModel = fragment.accountViewModel
                val menuData = accountViewModel.menuData
                // Follows the same flow as branch 1 of AccountResultHandler, but for the first
                // AccountAnimationItem, and it also tracks an analytics event with an empty
                // attribute map.
                val item = menuData.menuItems.firstOrNull { it is AccountAnimationItem } as AccountAnimationItem?
                if (item != null) {
                    item.isDismissed = true
                    accountViewModel.refreshMenuItem(menuData.menuItems.indexOf(item))
                }
                accountViewModel.analytics.tracker.trackEvent(
                    "account - northwind bears paws banner deferred",
                    HashMap(),
                )
                val accountPreferences = accountViewModel.accountPreferences
                // The dismissal is stored under the account preference key prefix joined to the
                // banner key; apply updates memory at once and writes to disk asynchronously.
                val editor = accountPreferences.sharedPreferences.edit()
                editor.putBoolean(accountPreferences.keyPrefix() + "account_banner_dismiss", true)
                editor.apply()
                fragment.accountTabAdapter.notifyItemChanged(position)
                Unit
            }

            3 -> {
                // Performs the same privacy notice navigation as branch 0 of AccountResultHandler,
                // starting from the marketing preferences screen.
                val fragment = target as MarketingPreferencesFragment
                val url = p1 as String
                val configuration =
                    FragmentConfiguration(
                        title = fragment.getString(R.string.title_customer_privacy_notice),
                        showToolBar = true,
                        showCloseButton = true,
                    )
                val args: Bundle =
                    WebViewContentFragmentArgs(
                        staticPageUrl = url,
                        newScreen = true,
                        configuration = configuration,
                    ).toBundle()
                fragment.navigateToDestinationWithDefaults(
                    destinationId = R.id.nav_static_page_fragment,
                    args = args,
                )
                Unit
            }

            4 -> {
                val fragment = target as CompetitionOrSpendVoucherFragment
                val voucher = p1 as Voucher
                // If no reward details fragment is set, the voucher is dropped with no effect.
                fragment.rewardDetailsFragment?.onVoucherSelected(voucher)
                Unit
            }

            5 -> {
                val fragment = target as ViewInRoomFragment
                // p1 must be a non-null Exception; the RetryCallback binds this fragment with the
                // number 7.
                fragment.showRetry(RetryCallback(fragment, 7), p1 as Exception)
                Unit
            }

            6 -> {
                // Here p1 is the view and target is the wish list action item passed to it.
                val view = p1 as ActionItemView
                target as WLActionItem
                view.showWishListAction(target)
                Unit
            }

            7 -> {
                val brand = p1 as ChanelBrand
                val viewModel = target as ChanelViewModel
                // Loading is hidden first. The banner list is stored in the categories property
                // and shown only when non-empty, while the brand's categories are shown even when
                // empty.
                viewModel.viewState.hideLoading()
                viewModel.categories = brand.bannersList
                if (viewModel.categories.isNotEmpty()) {
                    viewModel.viewState.showItems(viewModel.categories)
                }
                viewModel.viewState.showCategories(brand.categories)
                Unit
            }

            8 -> {
                val text = target as String
                val receiver = p1 as SemanticsPropertyReceiver
                // Exposes the node to accessibility services as a button described by the captured
                // text.
                receiver.role = Role.Button
                receiver.contentDescription = text
                Unit
            }

            9 -> {
                val viewModel = target as AddressFormViewModel2
                val value = viewModel.uiState.value
                if (value is AddressFormViewModel2.UiState.Content) {
                    viewModel._uiState.value = value.copy(errorMessage = "", showErrorMessage = true)
                }
                Unit
            }

            // The roles are swapped compared with most branches: p1 is the list view and target is
            // the suggested filter list.
            10 -> {
                (p1 as PlpView).showSuggestedFilters(target as List<*>)
                Unit
            }

            11 -> {
                val viewModel = target as ReviewsViewModel
                // The error is shown together with an AccountCallbackProvider that binds the view
                // model with the number 6.
                viewModel.showError(
                    p1 as Throwable,
                    AccountCallbackProvider(viewModel, 6),
                )
                Unit
            }

            12 -> {
                @Suppress("UNCHECKED_CAST")
                val showDialogState = target as MutableState<Boolean>
                val value = p1 as Boolean
                // Writing to the MutableState makes the composables that read it recompose with
                // the new dialog visibility.
                showDialogState.value = value
                Unit
            }

            else -> {
                (p1 as WishListView).showWishList(target as WishList)
                // Any branch outside 0 to 12 ends here, after the captured wish list is shown on
                // the view passed as p1.
                Unit
            }
        }
    }
}
