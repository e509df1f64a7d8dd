/*
 * Declares the inject call that RewardsHiltBase makes on its component.
 */
package com.renlelio.android.account_mvvm.presentation;

public interface RewardsFragmentInjector {
    void inject(RewardsFragment rewardsFragment);
}
