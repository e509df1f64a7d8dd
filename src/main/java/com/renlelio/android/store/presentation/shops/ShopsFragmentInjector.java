/*
 * Declares the one injection call the shops fragment's component must implement.
 */
package com.renlelio.android.store.presentation.shops;

public interface ShopsFragmentInjector {
  void injectShopsFragment(ShopsFragment shopsFragment);
}
