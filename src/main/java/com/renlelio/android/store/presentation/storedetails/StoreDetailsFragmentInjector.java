/*
 * Declares the one injection call the store-details fragment's component must implement.
 */
package com.renlelio.android.store.presentation.storedetails;

public interface StoreDetailsFragmentInjector {
  void injectStoreDetailsFragment(StoreDetailsFragment storeDetailsFragment);
}
