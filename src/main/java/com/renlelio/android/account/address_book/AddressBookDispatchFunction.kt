/*
 * Runs one of eight follow-up actions chosen by the index given at construction, pairing a stored
 * target with the argument passed to invoke. A branch either writes new UI state into a view
 * model, posts an event, hands data to a view, or forwards a bundle for navigation. Each branch
 * casts both the target and the argument to fixed types, so the instance must be built with an
 * index that matches what it will receive. Several branches return Unit explicitly, and the
 * report-reason branch returns true.
 */
package com.renlelio.android.account.address_book

import android.os.Bundle
import android.view.Gravity
import app.chanel3.ChanelView
import chanel.ProductUIModel
import com.renlelio.android.account.R
import com.renlelio.android.account.model.toUiPaymentDetailsModel
import com.renlelio.android.account.network.response.PaymentCardsResponse
import com.renlelio.android.account.network.response.toPaymentCardModels
import com.renlelio.android.account.payment_details.PaymentDetailsViewModel
import com.renlelio.android.core.models.payment.PaymentDetailsUiModel
import com.renlelio.android.my_john_lewis.address.AddressFormViewModel2
import com.renlelio.android.review.presentation.ReviewFilterUiModel
import com.renlelio.android.review.presentation.ReviewsViewModel
import com.renlelio.android.review.presentation.dialog.report_details.ReportDetailsFragment
import com.renlelio.android.save_for_later.SaveForLaterPresenter
import com.renlelio.android.ui.model.ui.ClickableReportReasonUiModel
import com.renlelio.android.ui.views.dialogs.JLBottomSheetDialogFragment
import com.renlelio.android.wishlist.wish_list_details.WishListDetailsView2
import app.saveforlater.actions.SaveForLaterViewImpl
import com.renlelio.android.account.menu.ui.TextItem
import wishlist.AddToBasketActionModel

class AddressBookDispatchFunction(
    private val target: Any?,
    private val caseIndex: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val viewModel = target as AddressBookViewModel
                val error = p1 as Throwable
                // Shows the error with a retry action that requests the customer personal details
                // again, tagged RETRY_BUTTON_CLICK with false as the second argument.
                viewModel.showError(error) {
                    viewModel.customerPersonalDetailsRequest.makeRequest(
                        RequestReason.RETRY_BUTTON_CLICK, false
                    )
                }
            }

            1 -> {
                val viewModel = target as PaymentDetailsViewModel
                val response = p1 as PaymentCardsResponse
                val cards = response.toPaymentCardModels()
                // The list always starts with the title item and ends with the summary item.
                // Between them go one model per card, or a single empty PaymentDetailsUiModel when
                // there are no cards: two cards give four items, and zero cards give three.
                val items = buildList {
                    add(
                        TextItem(
                            R.string.payment_cards_title,
                            style = R.style.JL_H1_L, gravity = Gravity.START
                        )
                    )
                    if (cards.isNotEmpty()) {
                        // mapTo appends into the list being built, keeping the cards in response
                        // order.
                        cards.mapTo(this) { it.toUiPaymentDetailsModel(viewModel.addressUtil) }
                    } else {
                        add(PaymentDetailsUiModel())
                    }
                    add(
                        TextItem(
                            R.string.payment_cards_summary,
                            style = R.style.JL_P1_R,
                            gravity = Gravity.CENTER
                        )
                    )
                }
                // Publishing Content replaces whatever UI state was there before.
                viewModel.mutableUiState.value = PaymentDetailsViewModel.UiState.Content(items)
            }

            // Here the target is the product list and the argument is the view, the reverse of the
            // other branches.
            2 -> (target as List<ProductUIModel>).let { (p1 as ChanelView).showItems(it) }
            3 -> {
                val viewModel = target as AddressFormViewModel2
                p1 as Throwable
                // Only the form state can show the network error
                val state = viewModel.uiState.value
                // In any other state the flag is not set and the state stays unchanged.
                if (state is AddressFormViewModel2.UiState.Content) {
                    viewModel.mutableUiState.value = state.copy(showNetworkError = true)
                }
                Unit
            }

            4 -> {
                val presenter = target as ReviewsViewModel
                val result = p1 as List<ReviewFilterUiModel>
                // The filter list is wrapped in a header-update event rather than written into
                // state.
                presenter.viewEvents.post(ReviewsViewModel.ReviewViewEvent.UpdateHeaderEvent(result))
                Unit
            }

            5 -> {
                val viewModel = target as ReportDetailsFragment
                val bundle = p1 as Bundle
                // The selected reason is read back from the bundle's fragment args; the cast fails
                // if the args hold a model other than ClickableReportReasonUiModel.
                val args = JLBottomSheetDialogFragment.Args.getFragmentArgs(bundle)
                viewModel.viewModel.setSelectedReason(args.uiModel as ClickableReportReasonUiModel)
                // Returns true once the result bundle has been consumed.
                true
            }

            6 -> {
                val presenter = target as SaveForLaterPresenter
                val uiModel = p1 as AddToBasketActionModel
                (presenter.viewState as SaveForLaterViewImpl).run {
                    showAddToBasketAction(uiModel)
                    onAddToBasketActionShown()
                }
                Unit
            }

            else -> {
                // Here the target is the navigation bundle and the argument is the view that
                // consumes it.
                val bundle = target as Bundle
                (p1 as WishListDetailsView2).navigateToAddressBook(bundle)
                Unit
            }
        }
    }
}
