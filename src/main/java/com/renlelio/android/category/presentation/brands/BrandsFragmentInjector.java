/*
 * Declares the single method a component uses to inject a BrandsFragment.
 */
package com.renlelio.android.category.presentation.brands;

public interface BrandsFragmentInjector {
    void injectBrandsFragment(BrandsFragment fragment);
}
