/*
 * Turns a fetched address list into the rows of the contact address screen and publishes them as
 * Content state. It also stores the list on the view model and preselects the first address.
 */
package com.renlelio.android.account.contact_addresses

import android.view.Gravity
import io.reactivex.rxjava3.functions.Consumer
import app.text.ButtonItem
import com.renlelio.android.account.menu.ui.TextItem
import app.ui.stub.ViewTypes
import com.renlelio.android.account.R
import com.renlelio.android.account.contact_addresses.ContactAddressesViewModel.UiState
import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.ui.views.utils.JBButtonStyle

class AddressesLoadedConsumer<T : Any>(private val viewModel: ContactAddressesViewModel) : Consumer<T> {

    private val titleRes = R.string.contact_addresses_title_text
    private val secondaryButtonLabelRes = R.string.add_new_address_button_label
    private val primaryButtonLabelRes = R.string.contact_address_select_confirm_action_button_text

    override fun accept(addresses: T) {
            // The cast is unchecked, so a value that is not a List of AddressModel fails only when
            // an element is used.
            addresses as List<AddressModel>
            val list = mutableListOf<ViewTypes>()
            // The add-address button always sits at index 0, so an empty result shows just this
            // button.
            list.add(
                0,
                ButtonItem(
                    labelRes = secondaryButtonLabelRes,
                    style = JBButtonStyle.SECONDARY_LIGHT_FULL_WIDTH_LARGE,
                    clickListener = AddAddressClickListener(viewModel, 0)
                )
            )
            viewModel.addresses = addresses
            if (addresses.isNotEmpty()) {
                // copy makes a new object, so the first list entry keeps its own selected flag.
                viewModel.selectedAddress = viewModel.addresses.first().copy(selected = true)
                list.add(1, TextItem(stringResId = titleRes, style = R.style.FLegalRegular, gravity = Gravity.START))
                list.addAll(addresses)
                // With two addresses the rows are button 0, title 1 and addresses 2–3, so size + 2
                // = 4 is the end of the list.
                list.add(
                    addresses.size + 2,
                    ButtonItem(
                        labelRes = primaryButtonLabelRes,
                        style = JBButtonStyle.PRIMARY_DARK_FULL_WIDTH_LARGE,
                        clickListener = { viewModel.saveContactAddress() }
                    )
                )

            }
            viewModel.mutableState.value = UiState.Content(list)
    }

}
