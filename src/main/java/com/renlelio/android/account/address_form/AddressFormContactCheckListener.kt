/*
 * Copies a toggle's checked state into the address model's isContact flag, then calls onChanged on
 * the form data helper so it sees the change.
 */
package com.renlelio.android.account.address_form

import android.widget.CompoundButton

class AddressFormContactCheckListener(val fragment: AddressFormFragment) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean,
    ) {
        fragment.viewModel.addressFormDataHelper.apply {
            addressModel.isContact = isChecked
            onChanged()
        }
    }
}
