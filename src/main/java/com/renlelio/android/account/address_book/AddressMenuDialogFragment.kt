/*
 * Shows a small menu for one address, pinned to the top right of the window at a vertical offset
 * passed in through navigation arguments. It hides the options that already apply to that address.
 * Each button closes the dialog and sends the address plus an action string back as a bundle. The
 * bundle's keys are the ones AddressBookViewModel.onAddressMenuResult reads.
 */
package com.renlelio.android.account.address_book

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.R
import com.renlelio.android.core.base.dialogs.BaseDialogFragment
import com.renlelio.android.account.databinding.DialogAddressMenuBinding
import com.renlelio.android.core.models.AddressModel
import app.navigation.NavResultArgs

/**
 * Menu dialog for a single address of the address book.
 *
 */

class AddressMenuDialogFragment : BaseDialogFragment(R.layout.dialog_address_menu) {

    private val binding: DialogAddressMenuBinding by viewBinding(CreateMethod.BIND)

    val navArgs by navArgs<AddressMenuDialogFragmentArgs>()

    /**
     * lazy defers reading the navigation arguments until first use in onViewCreated.
     */
    private val addressModel by lazy {
        navArgs.addressModel
    }

    private val yOffset by lazy {
        navArgs.marginTop
    }

    override fun getTheme(): Int {
        return R.style.AddressBookDialogTheme
    }

    @Suppress("MagicNumber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.apply {
            setLayout(resources.getDimensionPixelOffset(R.dimen.address_menu_dialog_width), WRAP_CONTENT)
            // With right gravity, the x offset set below is measured from the right edge, and y
            // from the top.
            this.setGravity(Gravity.TOP or Gravity.RIGHT)
            this.setElevation(resources.getDimension(R.dimen.address_menu_dialog_card_elevation))
            setBackgroundDrawableResource(R.drawable.card_bg)
            this.attributes.apply {
                x = resources.getDimensionPixelOffset(R.dimen.dimen_20dp)
                y = yOffset
            }
        }

        // The flag is set on the same model that is later parcelled back in the result.
        addressModel.editMenuOpened = true
        // An item is hidden when the address already has that role. Being the contact hides the
        // contact item, and being the default delivery address hides the delivery item.
        binding.contactAddressMenuItem.isVisible = !addressModel.isContact
        binding.deliveryAddressMenuItem.isVisible = !addressModel.isDefaultDelivery
        // Sending no action makes the view model drop the result without acting.
        binding.cancelButton.setOnClickListener { (setResult(addressModel)) }

        binding.contactAddressMenuItem.setOnClickListener { (setResult(addressModel, AddressMenuAction.EDIT_ADDRESS)) }

        binding.deliveryAddressMenuItem.setOnClickListener {
            (
                setResult(
                    addressModel,
                    AddressMenuAction.SET_AS_DEFAULT_DELIVERY,
                )
                )
        }
        binding.deleteButton.setOnClickListener { (setResult(addressModel, AddressMenuAction.DELETE_ADDRESS)) }

        binding.menuIcon.setOnClickListener { (setResult(addressModel)) }
    }

    /** Closes the menu and hands the address, with the chosen action ("" for none), to the address book. */
    private fun setResult(addressModel: AddressModel, addressBookMenuAction: String = "") {
        navigateBackWithResult(AddressMenuArgs(addressModel, addressBookMenuAction))
    }

    class AddressMenuArgs(val addressModel: AddressModel, val addressBookMenuAction: String) :
        NavResultArgs() {
        /**
         * These key strings must stay equal to those read in onAddressMenuResult. Otherwise the
         * address is not found there and the view model returns without acting.
         */
        override fun toBundle() = Bundle().apply {
            putString("addressBookMenuAction", addressBookMenuAction)
            putParcelable("addressModel", addressModel)
        }
    }
}
