/*
 * Declares the inject call that PersonalDetailsHiltBase makes on its component.
 */
package com.renlelio.android.account.personal_details.presentation;

public interface PersonalDetailsFragmentInjector {
    void inject(PersonalDetailsFragment personalDetailsFragment);
}
