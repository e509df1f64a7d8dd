/*
 * Declares the call that MelroFenDialogBase makes once from onAttach to inject the dialog.
 */
package com.renlelio.android.installation_survey.presentation;

public interface DialogFragmentInjector {
    void injectDialog(MelroFenDialogFragment dialogFragment);
}
