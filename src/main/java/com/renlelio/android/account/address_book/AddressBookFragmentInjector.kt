package com.renlelio.android.account.address_book

/**
 * Implemented by the fragment component; the address book's base casts its component to this type
 * to inject the fragment.
 */
interface AddressBookFragmentInjector {
    fun injectAddressBookFragment(instance: AddressBookFragment)
}
