/*
 * Handles three click actions chosen by kind, using target and third as the two values each branch
 * needs. The actions are toggling the address form between lookup and manual entry, passing a
 * subcategory to its click callback, and selecting a wish list by id. Unlike the sibling
 * listeners, kind is the first constructor argument.
 */
package com.renlelio.android.account.address_form

import android.view.View
import category.model.SubCategoryUiModel
import com.renlelio.android.account.databinding.FragmentAddressFormBinding
import wishlist.ui.WishListItemDelegate

class AddressFormSwitchClickListener(
    val kind: Int,
    val target: Any,
    val third: Any,
    ) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = target as AddressFormFragment
                val binding = third as FragmentAddressFormBinding
                val addressFormFragment = fragment
                // The flag is flipped on the fragment first and the new value is then handed to
                // the view model, so both agree before the views change.
                addressFormFragment.manualEntry = !addressFormFragment.manualEntry
                addressFormFragment.viewModel.updateManualEntry(addressFormFragment.manualEntry)

                // Leaving manual entry empties the lookup text, focuses the address input and
                // clears any selected address.
                if (!addressFormFragment.manualEntry) {
                    // Show lookup view
                    binding.textInput1.text = ""
                    binding.editAddressBinding.addressInput.requestFocus()
                    addressFormFragment.showSelectedAddress(null)
                } else {
                    // Show manual entry views
                    val viewModel = addressFormFragment.viewModel
                    // Entering manual entry blanks all seven fields of the shared address model in
                    // place. Only when the UI state is ShowAddressForm is it republished with that
                    // model, showLookup set and no selected address; other states are left alone.
                    val model = viewModel.addressFormDataHelper.addressModel.apply {
                        street1 = ""
                        street2 = ""
                        street3 = ""
                        townOrCity = ""
                        county = ""
                        country = ""
                        postcode = ""
                    }
                    val state = viewModel.mutableUiState.value
                    if (state is AddressFormViewModel.ViewState.ShowAddressForm) {
                        viewModel.mutableUiState.value =
                            state.copy(addressModel = model, showLookup = true, selectedAddress = null)
                    }
                    binding.textInput1.requestFocus()
                }
            }
            1 -> {
                val categoryClickListener = target as (SubCategoryUiModel) -> Unit
                val subCategory = third as SubCategoryUiModel
                categoryClickListener.invoke(subCategory)
            }
            else -> {
                val viewHolder = target as WishListItemDelegate.WishListItemViewHolder
                val wishListId = third as String
                viewHolder.onItemSelectListener.invoke(wishListId)
            }
        }
    }
}
