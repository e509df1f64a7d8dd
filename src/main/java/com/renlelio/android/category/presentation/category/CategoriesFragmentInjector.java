/*
 * Declares the single method a component uses to inject a CategoriesFragment.
 */
package com.renlelio.android.category.presentation.category;

public interface CategoriesFragmentInjector {
    void injectCategoriesFragment(CategoriesFragment fragment);
}
