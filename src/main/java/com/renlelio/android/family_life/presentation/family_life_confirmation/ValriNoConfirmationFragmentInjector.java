/*
 * Hilt component contract that injects the members of a ValriNoConfirmationFragment.
 */
package com.renlelio.android.family_life.presentation.family_life_confirmation;

public interface ValriNoConfirmationFragmentInjector {
    void inject(ValriNoConfirmationFragment valriNoConfirmationFragment);
}
