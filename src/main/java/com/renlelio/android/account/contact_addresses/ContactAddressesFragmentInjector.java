/*
 * Declares the one callback that hands ContactAddressesFragment its injected dependencies.
 */
package com.renlelio.android.account.contact_addresses;

public interface ContactAddressesFragmentInjector {
    void injectContactAddressesFragment(ContactAddressesFragment fragment);
}
