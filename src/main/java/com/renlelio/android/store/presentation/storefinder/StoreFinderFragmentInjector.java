/*
 * Declares the one injection call the store-finder fragment's component must implement.
 */
package com.renlelio.android.store.presentation.storefinder;

public interface StoreFinderFragmentInjector {
  void injectStoreFinderFragment(StoreFinderFragment storeFinderFragment);
}
