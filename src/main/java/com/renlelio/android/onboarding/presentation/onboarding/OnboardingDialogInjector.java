/*
 * Implemented by the component that OnboardingDialogBase casts to when injecting its fragment.
 */
package com.renlelio.android.onboarding.presentation.onboarding;

public interface OnboardingDialogInjector {
  public void injectOnboardingDialog(OnboardingDialogFragment fragment);
}
