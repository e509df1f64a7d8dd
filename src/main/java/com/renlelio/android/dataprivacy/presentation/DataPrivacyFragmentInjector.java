/*
 * Hilt component contract that injects the members of a DataPrivacyFragment.
 */
package com.renlelio.android.dataprivacy.presentation;

public interface DataPrivacyFragmentInjector {
    void inject(DataPrivacyFragment dataPrivacyFragment);
}
