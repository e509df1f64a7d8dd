/*
 * Returns the hosting activity's default ViewModel factory on each call, so the fragment must be
 * attached when invoked.
 */
package com.renlelio.android.core.base.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
