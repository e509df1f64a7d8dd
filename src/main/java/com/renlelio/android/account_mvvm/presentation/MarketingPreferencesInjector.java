/*
 * Declares the inject call that MarketingPreferencesHiltBase makes on its component.
 */
package com.renlelio.android.account_mvvm.presentation;

public interface MarketingPreferencesInjector {
    void inject(MarketingPreferencesFragment marketingPreferencesFragment);
}
