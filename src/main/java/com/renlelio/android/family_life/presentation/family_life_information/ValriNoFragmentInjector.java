/*
 * Hilt component contract that injects the members of a ValriNoFragment.
 */
package com.renlelio.android.family_life.presentation.family_life_information;

public interface ValriNoFragmentInjector {
    void inject(ValriNoFragment valriNoFragment);
}
