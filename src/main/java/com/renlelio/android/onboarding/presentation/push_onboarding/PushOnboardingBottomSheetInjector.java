/*
 * Implemented by the component that PushOnboardingBottomSheetBase casts to when injecting its
 * fragment.
 */
package com.renlelio.android.onboarding.presentation.push_onboarding;

public interface PushOnboardingBottomSheetInjector {
  void injectPushOnboarding(PushOnboardingBottomSheetDialogFragment fragment);
}
