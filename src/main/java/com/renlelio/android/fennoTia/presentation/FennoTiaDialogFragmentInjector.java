/*
 * Hilt component contract that injects the members of a FennoTiaDialogFragment.
 */
package com.renlelio.android.fennoTia.presentation;

public interface FennoTiaDialogFragmentInjector {
    void inject(FennoTiaDialogFragment fennoTiaDialogFragment);
}
