/*
 * Injects dependencies into a HelpAndContactFragment through the fragment's component.
 */
package com.renlelio.android.account_mvvm.presentation.help_and_contact;

public interface HelpAndContactInjector {
  void inject(HelpAndContactFragment uncheckedFragment);
}
