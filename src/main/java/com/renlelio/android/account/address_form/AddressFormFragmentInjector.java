/*
 * Declares the one callback that hands AddressFormFragment its injected dependencies.
 */
package com.renlelio.android.account.address_form;

public interface AddressFormFragmentInjector {
    void injectAddressFormFragment(AddressFormFragment fragment);
}
