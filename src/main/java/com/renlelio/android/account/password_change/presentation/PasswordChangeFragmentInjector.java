/*
 * Declares the single injection hook a component uses for a PasswordChangeFragment.
 */
package com.renlelio.android.account.password_change.presentation;

public interface PasswordChangeFragmentInjector {

    void inject(PasswordChangeFragment passwordChangeFragment);
}
