/*
 * Declares the single method a component uses to inject an EmailChangeFragment.
 */
package com.renlelio.android.account.email_change.presentation;

public interface EmailChangeFragmentInjector {

    void inject(EmailChangeFragment emailChangeFragment);
}
