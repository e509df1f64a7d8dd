package com.renlelio.android.account.address_book

/**
 * The actions of the address menu, as the address book reads them from the menu's result.
 */
object AddressMenuAction {
    const val EDIT_ADDRESS = "edit_address_book"
    const val DELETE_ADDRESS = "delete_address_book"
    const val SET_AS_DEFAULT_DELIVERY = "set_delivery_address_book"
    const val SET_AS_CONTACT = "set_contact_address_book"
}
