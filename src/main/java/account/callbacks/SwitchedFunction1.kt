/*
 * Dispatches a one-argument callback by callSiteId, casting both the stored target and the
 * incoming argument to the types each branch needs. Branches cover membership detail handling, a
 * card deletion confirmation dialog, voucher-driven navigation, semantics and style setters, state
 * writes and a gallery error state. A mismatched target, argument or id throws ClassCastException
 * at invoke time. Every branch returns Unit except id 1, which returns true.
 */
package account.callbacks

import actions.SwitchedAction
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.util2.getParcelableCompat
import app.productview.ProductView
import com.google.android.material.snackbar.Snackbar
import com.renlelio.android.account.membership.MembershipPresenter
import com.renlelio.android.account.network.response.CustomerPersonalDetailsResponse
import com.renlelio.android.account.payment_details.CardDeleteClickListener
import com.renlelio.android.account.payment_details.PaymentCardMenuDialogFragment
import com.renlelio.android.account.payment_details.PaymentDetailsFragment
import com.renlelio.android.account_mvvm.presentation.AccountFragment
import com.renlelio.android.account_mvvm.presentation.AccountTabHostFragmentArgs
import com.renlelio.android.account_mvvm.presentation.AccountViewModel2
import com.renlelio.android.core.account.AccountTabType
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.core.models.payment.PaymentDetailsUiModel
import com.renlelio.android.core.network.body.Customer
import com.renlelio.android.home.model.ui.SimpleBannerTwoModel
import com.renlelio.android.save_for_later.SaveForLaterFragment
import com.renlelio.android.ugc.presentation.gallery.UgcGalleryViewModel
import com.renlelio.android.ui.model.ar.RoundedButtonStyle
import com.renlelio.android.ui.views.dialogs.ThemedAlertDialogBuilder
import com.renlelio.android.ui.views.dialogs.setNegativeButton2

class SwitchedFunction1(val target: Any, val callSiteId: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
            when (callSiteId) {
                0 -> {
                    val presenter = target as MembershipPresenter
                    // Id 0 handles a personal details response: it stores the customer model on
                    // the presenter, then picks which membership screen to show.
                    val response = p1 as CustomerPersonalDetailsResponse
                    val customerModel = response.customerModel
                    presenter.customerModel = customerModel
                    // The third Customer value is true only when the membership number is
                    // non-empty, so an empty string gives false and a single character gives true.
                    customerModel.customer = Customer(
                            presenter.customerModel.email,
                            presenter.customerModel.dateOfBirth,
                            presenter.customerModel.myRenleLio.myJLMembershipNumber.length > 0
                    )
                    val view = presenter.view
                    // A pending status shows only the pending screen and skips the contact address
                    // lookup, analytics and membership content.
                    if (presenter.customerModel.myRenleLio.isPendingStatus) {
                        view.showPendingStatus()
                    } else {
                        var contactAddress: AddressModel? = null
                        val addresses = presenter.customerModel.addresses
                        // The first address flagged as contact wins if several are; the
                        // presenter's contactAddress is left unchanged when none is flagged.
                        if (addresses.isNotEmpty() && addresses.any { it.isContact }) {
                            contactAddress = addresses.first { it.isContact }
                            presenter.contactAddress = contactAddress
                        }
                        val location = presenter.location
                        val isMember = presenter.isMember
                        val tracker = presenter.tracker
                        // Analytics are tracked only for non-members, except that members with a
                        // contact address get the membership details state.
                        if (contactAddress != null) {
                            if (!isMember) {
                                tracker.analytics.trackState(
                                        "ac:account:join my acme:contact details", "account", "account",
                                        mapOf("pageInfo.pageDetail" to "navType=$location")
                                )
                            } else {
                                tracker.analytics.trackState("ac:account:my acme:membership details", "account", "account")
                            }
                            view.showContactDetails(contactAddress)
                        } else {
                            if (!isMember) {
                                tracker.analytics.trackState(
                                        "ac:account:join my acme", "account", "account",
                                        mapOf("pageInfo.pageDetail" to "navType=$location")
                                )
                            }
                            view.showJoinMembership()
                        }
                        // Membership content is shown whichever of the contact or join screens was
                        // chosen.
                        view.showMembershipContent()
                    }
                    // Loading and refreshing are stopped in both the pending and non-pending
                    // paths.
                    view.hideLoading()
                    view.stopRefreshing()
                    Unit
                }
                1 -> {
                    val fragment = target as PaymentDetailsFragment
                    val bundle = p1 as Bundle
                    // The double-bang throws if the bundle has no model under this key, so the
                    // caller must put one there.
                    val model = bundle.getParcelableCompat("uiPaymentDetailsModel", PaymentDetailsUiModel::class.java)!!
                    val adapterItemId = PaymentCardMenuDialogFragment.Args(model).uiPaymentDetailsModel.adapterItemId
                    val builder = ThemedAlertDialogBuilder(fragment.requireContext(), 2132083021)
                    builder.setTitle(2132017353)
                    builder.setMessage(2132017855)
                    // The positive button gets a listener holding the fragment and the card's
                    // adapter item id.
                    builder.setPositiveButton(2132017849, CardDeleteClickListener(fragment, adapterItemId))
                    builder.setNegativeButton2(2132017452)
                    builder.show()
                    // Returns true, unlike the other branches, so this result is a Boolean rather
                    // than Unit.
                    true
                }
                2 -> {
                    val fragment = target as AccountFragment
                    val voucher = p1 as Voucher?
                    if (voucher != null) {
                        fragment.navigate(
                                2131361869,
                                AccountTabHostFragmentArgs(false, AccountTabType.REWARDS, false, null, voucher.campaignID, false).toBundle()
                        )
                    } else {
                        val viewModel = fragment.viewModel
                        if (viewModel.userSession.isSignedIn()) {
                            viewModel.events.tryEmit(AccountViewModel2.Event.ShowRewards)
                        } else {
                            viewModel.events.tryEmit(AccountViewModel2.Event.ShowSignIn)
                        }
                    }
                    Unit
                }
                3 -> {
                    (p1 as SemanticsPropertyReceiver).contentDescription = target as String
                    Unit
                }
                4 -> {
                    (p1 as ProductView).setButtonStyle(target as RoundedButtonStyle)
                    Unit
                }
                5 -> {
                    (p1 as SemanticsPropertyReceiver).contentDescription = (target as SimpleBannerTwoModel).dismissible.accessibleTitle
                    Unit
                }
                6 -> {
                    (target as MutableState<Boolean>).value = p1 as Boolean
                    Unit
                }
                7 -> {
                    (target as Function1<Int, Any?>).invoke(p1 as Int)
                    Unit
                }
                8 -> {
                    (target as SaveForLaterFragment).snackbar = p1 as Snackbar
                    Unit
                }
                else -> {
                    val viewModel = target as UgcGalleryViewModel
                    // Any id from 9 up, or a negative one, sets the gallery error state carrying a
                    // SwitchedAction that holds the same view model with id 9.
                    viewModel.uiState.value = UgcGalleryViewModel.UiState.Error(SwitchedAction(viewModel, 9))
                    Unit
                }
            }
}
