/*
 * HiltFragment casts its generated component to this type and calls inject with itself.
 */
package com.renlelio.android.account.date_of_birth.presentation;

public interface DateOfBirthFragmentInjector {
    void inject(DateOfBirthFragment fragment);
}
