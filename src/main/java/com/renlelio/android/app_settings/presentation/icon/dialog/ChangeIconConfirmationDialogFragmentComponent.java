/*
 * Declares the injection method that the dialog's base class calls from onAttach, passing itself.
 */
package com.renlelio.android.app_settings.presentation.icon.dialog;

public interface ChangeIconConfirmationDialogFragmentComponent {
  void injectChangeIconConfirmationDialogFragment(
      ChangeIconConfirmationDialogFragment changeIconConfirmationDialogFragment);
}
