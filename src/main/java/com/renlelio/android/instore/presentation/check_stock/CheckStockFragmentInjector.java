/*
 * Injection entry point that supplies dependencies to a CheckStockFragment.
 */
package com.renlelio.android.instore.presentation.check_stock;

public interface CheckStockFragmentInjector {
    void inject(CheckStockFragment fragment);
}
