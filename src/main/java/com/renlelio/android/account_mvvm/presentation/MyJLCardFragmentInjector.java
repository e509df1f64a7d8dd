/*
 * Declares the inject call that MyJLCardHiltBase makes on its component.
 */
package com.renlelio.android.account_mvvm.presentation;

public interface MyJLCardFragmentInjector {
    void inject(MyJLCardFragment myJLCardFragment);
}
