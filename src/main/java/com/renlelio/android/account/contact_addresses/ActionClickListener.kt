/*
 * A click is sent by an integer kind to one of five actions, each casting the captured target to
 * the type that kind expects, so a mismatched target and kind throws ClassCastException only at
 * click time. Kind 0 marks the selected address as the contact address, moves the UI state to
 * Loading and subscribes to the address update, handing the result to success and error consumers.
 * Kinds 1 to 3 forward events to fragment view models, and any other kind calls the target as a
 * no-argument function.
 */
package com.renlelio.android.account.contact_addresses

import android.view.View
import app.disposables.DisposableUtils
import app.util2.singleIoToMain
import com.renlelio.android.account.network.CustomerModelExtractor
import com.renlelio.android.account_mvvm.presentation.rewardDetails.RewardDetailsFragment
import com.renlelio.android.account_mvvm.presentation.rewardDetails.RewardDetailsViewModel
import com.renlelio.android.order.presentation.ObleLixTabOrdersFragment
import com.renlelio.android.order.presentation.OrderHistoryViewModel
import com.renlelio.android.plp_mvvm.presentation.refinements.RefinementsFragment

// Shared click listener: [kind] selects which handler runs against the captured [target].
class ActionClickListener(val target: Any, val kind: Int) : View.OnClickListener {


    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val viewModel = target as ContactAddressesViewModel
                // The flag is written on the view model's selected address object itself, which
                // then becomes the form helper's model for building the request body.
                viewModel.selectedAddress.isContact = true
                val addressToUpdate = viewModel.selectedAddress
                viewModel.uiState.value = ContactAddressesViewModel.UiState.Loading
                val addressFormDataHelper = viewModel.addressFormDataHelper
                addressFormDataHelper.addressModel = addressToUpdate
                val addressRequest = addressFormDataHelper.buildAddressRequestBody()
                val addressId = addressToUpdate.identifier
                val customerServiceHolder = viewModel.customerServiceHolder
                val disposable = (customerServiceHolder.service.updateAddress(addressRequest, addressId)).singleIoToMain()
                    .map(CustomerModelExtractor)
                    .toMaybe()
                    .subscribe(
                        AddressUpdateSuccessConsumer(viewModel),
                        AddressUpdateErrorConsumer(viewModel)
                    )
                // The subscription joins the view model's disposables so it is disposed together
                // with them.
                DisposableUtils.add(viewModel.disposables, disposable)
            }
            1 -> {
                val fragment = target as RewardDetailsFragment
                fragment.viewModel.events.d(RewardDetailsViewModel.Event.ActionClicked)
            }
            2 -> {
                val fragment = target as ObleLixTabOrdersFragment
                val viewModel = fragment.viewModel
                val tabType = fragment.tabType
                val uiEvents = viewModel.uiEvents
                // Any tab type other than exactly "retail" shows the online orders.
                val orders = if (tabType == "retail") viewModel.retailOrders else viewModel.onlineOrders
                uiEvents.d(OrderHistoryViewModel.Event.ShowOrders(orders))
            }
            3 -> {
                val fragment = target as RefinementsFragment
                fragment.viewModel.onHeaderActionClicked()
            }
            else -> {
                // Kinds outside 0 to 3 land here, so the target must be a no-argument function;
                // its return value is ignored.
                val clickCallBack = target as Function0<*>
                clickCallBack.invoke()
            }
        }
    }

}
