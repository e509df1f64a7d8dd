/*
 * Copies a toggle's checked state into the address model's isDefaultDelivery flag, then calls
 * onChanged on the form data helper so it sees the change.
 */
package com.renlelio.android.account.address_form

import android.widget.CompoundButton

class AddressFormDefaultDeliveryListener(val fragment: AddressFormFragment) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean,
    ) {
        fragment.viewModel.addressFormDataHelper.apply {
            addressModel.isDefaultDelivery = isChecked
            onChanged()
        }
    }
}
