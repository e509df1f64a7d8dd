/*
 * Dialog button listener that asks the address book view model to fetch the captured address id,
 * whichever button was pressed.
 */
package com.renlelio.android.account.address_book

import android.content.DialogInterface

class AddressDeleteClickListener(
    val fragment: AddressBookFragment,
    val addressId: String,
) : DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface?, p1: Int) {
        fragment.viewModel.fetchAddress(addressId)
    }
}
