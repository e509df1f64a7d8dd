/*
 * Dispatches on a fixed integer id, casting the captured value and the input to types chosen per
 * branch, much as AddressSuggestionDispatcher does. Branch 0 takes an address suggestion response,
 * selects its first item and shows the list on the form. Other branches set accessibility
 * semantics, reload sorted orders, or forward an error message. Ids not listed build a Throwable
 * from a no-argument constructor, with the input as its cause.
 */
package com.renlelio.android.account.address_form

import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import app.category.model.Section
import app.deeplink3.DeeplinkListener
import app.lipstick.LipstickView
import com.renlelio.android.account.network.response.AddressSuggestionResponse
import com.renlelio.android.account_mvvm.presentation.component.calendar_doors.CalendarDoorsUiCallback
import com.renlelio.android.account_mvvm.presentation.manage_account.ManageAccountViewModel
import com.renlelio.android.home.model.ui.OffersDataModel
import com.renlelio.android.order.presentation.ObleLixNoTabsFragment
import com.renlelio.android.ui.model.ui.OrdersSortingTypeItemModel
import com.renlelio.android.ui.views.dialogs.JLBottomSheetDialogFragment
import com.renlelio.android.wishlist_basket_common.domain.model.WLActionItem
import java.lang.reflect.Constructor

/**
 * Runs one of several callbacks, chosen by [id], on the captured value and the given input.
 */
class ScreenCallbackDispatcher constructor(
 private val captured: Any?,
 private val id: Int
) : Function1<Any?, Any?> {
 override fun invoke(input: Any?): Any? = when (id) {
  0 ->
   with(captured as AddressFormViewModel) {
    val addressesSuggestionItems =
     (input as AddressSuggestionResponse).addressesSuggestionItems

    // An empty suggestion list changes nothing: the UI state and the address list stay as they
    // were.
    if (addressesSuggestionItems.isNotEmpty()) {
     // Only the first item is marked selected. The others are cleared.
     addressesSuggestionItems.forEachIndexed { index, item -> item.isSelected = index == 0 }
     (mutableUiState.value as? AddressFormViewModel.ViewState.ShowAddressForm)?.let {
      mutableUiState.value =
       it.copy(
        hasError = null,
        addressSuggestions = addressesSuggestionItems,
        validationErrors = null
       )
     }

     // The stored address list is replaced only when lookupQuery equals "text". For any other
     // query only the UI state gets the new items.
     if (lookupQuery == "text") {
      addresses.apply {
       clear()
       addAll(addressesSuggestionItems)
      }
     }
    }
    Unit
   }
  1 ->
   with(captured as ManageAccountViewModel) {
    updateUiState(CalendarDoorsUiCallback(1))
    eventFlow.send(ManageAccountViewModel.ManageAccountEvent.ShowCancelDeleteAccountErrorDialog)
    Unit
   }
  2 ->
   with(captured as WLActionItem) {
    (input as LipstickView).showWishListAction(this)
   }
  3 ->
   with(captured as Section) {
    (input as SemanticsPropertyReceiver).run {
     this.heading()
     // A section without a header, or a header without a title, gets an empty content description
     // instead of none.
     this.contentDescription = header?.accessibleTitle ?: ""
    }
   }
  4 ->
   with(captured as OffersDataModel) {
    (input as SemanticsPropertyReceiver).run {
     this.heading()
     this.contentDescription = accessibilityTitle ?: ""
    }
   }
  5 ->
   with(captured as ObleLixNoTabsFragment) {
    // Returns true whether or not the sheet's model is a sort option. Models of any other type are
    // ignored.
    true.also {
     JLBottomSheetDialogFragment.BottomSheetArgs.fromBundle(input as Bundle).bottomSheetUiModel.apply {
      if (this is OrdersSortingTypeItemModel) {
       with(viewModel) {
        // The old option is deselected before the reference moves to the new one. Paging restarts
        // at 1 and the loaded orders are cleared before the reload, so the new sort does not add
        // to old results.
        currentSortOption.isSelected = false
        this@apply.isSelected = true
        currentSortOption = this@apply
        currentPage = 1
        orders.clear()
        loadOrders()
       }
      }
     }
    }
   }
  6 ->
   with(captured as DeeplinkListener) {
    onError((input as String))
   }
  else ->
   with(captured as Constructor<Throwable>) {
    // The cause is set after construction with initCause, which fails if the constructor has
    // already set a cause.
    newInstance().apply { initCause(input as Throwable?) }
   }
 }

}
