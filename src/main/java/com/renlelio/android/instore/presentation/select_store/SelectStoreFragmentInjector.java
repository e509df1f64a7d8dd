/*
 * Injection entry point that supplies dependencies to a SelectStoreFragment.
 */
package com.renlelio.android.instore.presentation.select_store;

public interface SelectStoreFragmentInjector {
    void inject(SelectStoreFragment fragment);
}
