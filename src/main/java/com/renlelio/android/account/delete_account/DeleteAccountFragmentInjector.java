/*
 * Declares the one hook a component uses to inject a DeleteAccountFragment.
 */
package com.renlelio.android.account.delete_account;

public interface DeleteAccountFragmentInjector {

    void inject(DeleteAccountFragment deleteAccountFragment);
}
