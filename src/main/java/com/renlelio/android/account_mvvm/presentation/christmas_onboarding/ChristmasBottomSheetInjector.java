/*
 * Injects dependencies into a ChristmasBottomSheetDialogFragment through its component.
 */
package com.renlelio.android.account_mvvm.presentation.christmas_onboarding;

public interface ChristmasBottomSheetInjector {
  void inject(ChristmasBottomSheetDialogFragment uncheckedFragment);
}
