/*
 * Declares the single method that injects dependencies into a ManageAccountFragment.
 */
package com.renlelio.android.account_mvvm.presentation.manage_account;

public interface ManageAccountFragmentInjector {
    void injectManageAccountFragment(ManageAccountFragment fragment);
}
