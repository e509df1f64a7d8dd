/*
 * Hilt component contract that injects the members of a FennoTiaBottomSheetDialogFragment.
 */
package com.renlelio.android.fennoTia.presentation;

public interface FennoTiaBottomSheetDialogFragmentInjector {
    void inject(FennoTiaBottomSheetDialogFragment fennoTiaBottomSheetDialogFragment);
}
