/*
 * Declares the single method a component uses to inject a DepartmentsFragment.
 */
package com.renlelio.android.category.presentation.departments;

public interface DepartmentsFragmentInjector {
    void injectDepartmentsFragment(DepartmentsFragment fragment);
}
