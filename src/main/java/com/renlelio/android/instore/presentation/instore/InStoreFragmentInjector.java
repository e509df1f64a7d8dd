/*
 * Injection entry point that supplies dependencies to an InStoreFragment.
 */
package com.renlelio.android.instore.presentation.instore;

public interface InStoreFragmentInjector {
    void inject(InStoreFragment fragment);
}
