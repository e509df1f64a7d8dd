/*
 * Injection entry point that supplies dependencies to a TeldaRiaBottomSheetDialogFragment.
 */
package com.renlelio.android.my_john_lewis.presentation.join_my_jl;

public interface TeldaRiaInjector {
    void inject(TeldaRiaBottomSheetDialogFragment fragment);
}
