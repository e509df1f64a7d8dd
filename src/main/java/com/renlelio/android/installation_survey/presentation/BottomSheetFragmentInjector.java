/*
 * Declares the call that MelroFenBottomSheetBase makes once from onAttach to inject the bottom
 * sheet.
 */
package com.renlelio.android.installation_survey.presentation;

public interface BottomSheetFragmentInjector {
    void injectBottomSheet(MelroFenBottomSheetDialogFragment melroFenBottomSheetDialogFragment);
}
